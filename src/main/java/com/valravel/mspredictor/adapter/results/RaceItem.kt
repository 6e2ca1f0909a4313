/*
 * Shows a race result row: the country flag loaded with rounded corners, the race name, the series
 * name in upper case and the earned points.
 */
package com.valravel.mspredictor.adapter.results

import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import java.util.Locale
import kotlinx.android.synthetic.main.item_result.view.*

open class RaceItem(
    val race: Race
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_result

    override fun hasSameContentAs(item: Item<*>?): Boolean = item is RaceItem && item.race == race

    // Identity is the race id, so changed statistics for the same race count as a content change,
    // not a new row.
    override fun isSameAs(item: Item<*>?): Boolean = item is RaceItem && item.race.id == race.id

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.run {
            GlideRequestsFactory.withView(this)
                .load(race.country.image?.defaultQuality)
                .intoWithRounding(ivFlag, R.dimen.small_round_radius)
            tvName.text = race.name
            tvSeriesName.text = race.seriesName.toUpperCase(Locale.US)
            pointsView.points = race.statistics.points
        }
    }
}
