package com.valravel.mspredictor.standings.items

import android.widget.ImageView
import android.widget.TextView
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.Team
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.common.setImage
import com.valravel.mspredictor.ui.utils.views.PointsView

/**
 * Lists one team's picture, name, rank and points.
 */
class TeamItem(private val team: Team) : b_2() {

    override fun j() = R.layout.item_standings_team

    /**
     * True only when the whole team value is equal, so any changed field makes this false.
     */
    override fun m(other: h_2<*>): Boolean =
        other is TeamItem && other.team == team

    /**
     * Matches on team id alone, so updated rank or points keep the match.
     */
    override fun q(other: h_2<*>): Boolean =
        other is TeamItem && other.team.id == team.id

    override fun b(viewHolder: a_2, position: Int) {
        viewHolder.a.apply {
            findViewById<ImageView>(ViewIds.ivTeamPicture).run {
                setImage(this, team.image)
            }
            findViewById<TextView>(ViewIds.tvName).text = team.name
            findViewById<TextView>(ViewIds.tvRank).text = team.rank.toString()
            findViewById<PointsView>(ViewIds.pointsView).setPoints(team.points)
        }
    }

}
