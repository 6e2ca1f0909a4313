package com.valravel.mspredictor.adapter.results

import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import java.util.Locale
import kotlinx.android.synthetic.main.item_result.view.*

open class RaceItem(
    val race: Race
) : b_2() {

    override fun j(): Int = R.layout.item_result

    override fun m(item: h_2<*>?): Boolean = item is RaceItem && item.race == race

    override fun q(item: h_2<*>?): Boolean = item is RaceItem && item.race.id == race.id

    override fun b(viewHolder: a_2, position: Int) {
        viewHolder.itemView.run {
            // The flag is loaded with small rounding; the image may be null when the country has
            // none.
            GlideRequestsFactory.withView(this)
                .load(race.country.image?.defaultQuality)
                .intoWithRounding(ivFlag, R.dimen.small_round_radius)
            tvName.text = race.name
            // A fixed locale keeps the upper-casing the same whatever the device language.
            tvSeriesName.text = race.seriesName.toUpperCase(Locale.US)
            pointsView.setPoints(race.statistics.points)
        }
    }
}
