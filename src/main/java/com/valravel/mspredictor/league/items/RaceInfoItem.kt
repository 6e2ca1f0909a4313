/*
 * Shows a header row for one race: its country flag, its name and its formatted start date. Rows
 * match by race id and compare content by race equality, so a changed race with the same id is
 * rebound in place rather than added as a new row.
 */
package com.valravel.mspredictor.league.items

import android.widget.ImageView
import android.widget.TextView
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.intoWithRounding

class RaceInfoItem(private val race: Race) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int {
        return R.layout.item_race_info
    }

    override fun hasSameContentAs(item: Item<*>): Boolean {
        return item is RaceInfoItem && item.race == race
    }

    override fun isSameAs(item: Item<*>): Boolean {
        return item is RaceInfoItem && item.race.id == race.id
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        val view = viewHolder.itemView

        // A new Glide request is made on each bind, so a recycled view's flag is replaced. When
        // the country has no image the model is null, and Glide treats that as a failed load
        // instead of keeping the old image.
        GlideRequestsFactory.withView(view)
            .load(race.country.image?.defaultQuality)
            .intoWithRounding(view.findViewById<ImageView>(R.id.ivFlag), R.dimen.flag_round_radius)

        view.findViewById<TextView>(R.id.tvRaceName).text = race.name
        view.findViewById<TextView>(R.id.tvRaceDate).text = RaceDates.formatRaceDate(race.startAt)
    }

}
