package com.valravel.mspredictor.league.items

import android.widget.ImageView
import android.widget.TextView
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.intoWithRounding

class RaceInfoItem(private val race: Race) : b_2() {

    override fun j(): Int {
        return R.layout.item_race_info
    }

    /**
     * True only when the whole race equals this one; any changed field makes the two differ.
     */
    override fun m(item: h_2<*>): Boolean {
        return item is RaceInfoItem && item.race == race
    }

    /**
     * Matches on race id only, so an edited race counts as the same entry.
     */
    override fun q(item: h_2<*>): Boolean {
        return item is RaceInfoItem && item.race.id == race.id
    }

    override fun b(viewHolder: a_2, position: Int) {
        val view = viewHolder.a

        GlideRequestsFactory.withView(view)
            .load(race.country.image?.defaultQuality)
            .intoWithRounding(view.findViewById<ImageView>(ViewIds.ivFlag), R.dimen.flag_round_radius)

        // Name and date are written on every bind, replacing text left by a reused view.
        view.findViewById<TextView>(ViewIds.tvRaceName).text = race.name
        view.findViewById<TextView>(ViewIds.tvRaceDate).text = RaceDates.formatRaceDate(race.startAt)
    }

}
