/*
 * Shows a league member as a LeaderboardItem row. After the parent binding runs, it hides the
 * stats container and position image and shows the member's bonuses in the points view.
 */
package com.valravel.mspredictor.races.items

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.holders.ContainerViewHolder
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LeaderboardItem
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.views.PointsView

class MemberStatsItem(member: Member, backgroundColor: Int?) :
    LeaderboardItem(member, backgroundColor) {

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // The parent binds first, so the hides and the bonuses set below override whatever it
            // put in these views.
            super.bind(viewHolder, position)
            findViewById<ConstraintLayout>(R.id.containerStats).gone()
            findViewById<ImageView>(R.id.ivPosition).gone()
            findViewById<PointsView>(R.id.pointsView).bonuses = this@MemberStatsItem.member.statistics.bonuses
        }
    }
}
