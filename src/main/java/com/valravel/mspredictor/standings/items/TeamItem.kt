/*
 * Binds one team's standings row (picture, name, rank and points) for a Groupie list. Identity
 * goes by team id, and a changed Team by equality marks the row for a rebind.
 */
package com.valravel.mspredictor.standings.items

import android.widget.ImageView
import android.widget.TextView
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.Team
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.setImage
import com.valravel.mspredictor.ui.utils.views.PointsView

class TeamItem(private val team: Team) : ContainerViewHolderDelegate() {

    override fun getLayout() = R.layout.item_standings_team

    /**
     * Equal teams mean nothing visible changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is TeamItem && other.team == team

    /**
     * Rows match by id only, so updated points still count as the same row.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is TeamItem && other.team.id == team.id

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.apply {
            findViewById<ImageView>(R.id.ivTeamPicture).run {
                setImage(team.image)
            }
            findViewById<TextView>(R.id.tvName).text = team.name
            findViewById<TextView>(R.id.tvRank).text = team.rank.toString()
            findViewById<PointsView>(R.id.pointsView).points = team.points
        }
    }

}
