package com.valravel.mspredictor.league.items

import android.widget.TextView
import app.ui.holders.a_2
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.adapter.results.RaceItem
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.views.PointsView

class LastResultItem(race: Race) : RaceItem(race) {

    override fun j(): Int {
        return R.layout.item_league_last_result
    }

    override fun b(viewHolder: a_2, position: Int) {
        val view = viewHolder.a
        // Runs before the hide and bonus calls, so those override anything the parent binding sets
        // on the same views.
        super.b(viewHolder, position)
        view.findViewById<TextView>(ViewIds.tvSeriesName).gone()
        view.findViewById<PointsView>(ViewIds.pointsView).setBonuses(race.statistics.bonuses)
    }
}
