/*
 * Reuses the leaderboard row binding for one member's statistics, then trims it. After the parent
 * binds, it calls gone() on the stats container and the position image, and gives the member's
 * bonuses to the PointsView.
 */
package com.valravel.mspredictor.league.items

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.holders.ContainerViewHolder
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.views.PointsView

class MemberStatsItem (
    member: Member,
    position: Int?
) : LeaderboardItem(member, position) {

    /**
     * Inside bind, the name position refers to the adapter position parameter, not to the nullable
     * constructor argument passed on to LeaderboardItem.
     */
    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        val view = viewHolder.itemView
        super.bind(viewHolder, position)
        view.findViewById<ConstraintLayout>(R.id.containerStats).gone()
        view.findViewById<ImageView>(R.id.ivPosition).gone()
        view.findViewById<PointsView>(R.id.pointsView).bonuses = member.statistics.bonuses
    }
}
