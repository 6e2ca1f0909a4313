/*
 * Reuses the parent race row binding with the league "last result" layout, then changes two views
 * once the parent has bound them: it calls gone() on the series name and gives the race's bonuses
 * to the PointsView.
 */
package com.valravel.mspredictor.league.items

import android.widget.TextView
import app.ui.holders.ContainerViewHolder
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.adapter.results.RaceItem
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.views.PointsView

class LastResultItem(race: Race) : RaceItem(race) {

    override fun getLayout(): Int {
        return R.layout.item_league_last_result
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        val view = viewHolder.itemView
        // The parent binds first, so the two changes below are applied on top of whatever it set
        // on the shared views.
        super.bind(viewHolder, position)
        view.findViewById<TextView>(R.id.tvSeriesName).gone()
        view.findViewById<PointsView>(R.id.pointsView).bonuses = race.statistics.bonuses
    }
}
