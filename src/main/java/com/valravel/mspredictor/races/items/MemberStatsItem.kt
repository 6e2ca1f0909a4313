package com.valravel.mspredictor.races.items

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.holders.a_2
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.league.items.LeaderboardItem
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.views.PointsView

class MemberStatsItem(member: Member, backgroundColor: Int?) :
    LeaderboardItem(member, backgroundColor) {

    override fun b(viewHolder: a_2, position: Int) {
        with(viewHolder.a) {
            // The parent binds first. Hiding afterwards keeps the stats and position hidden,
            // whatever the parent binding set.
            super.b(viewHolder, position)
            findViewById<ConstraintLayout>(ViewIds.containerStats).gone()
            findViewById<ImageView>(ViewIds.ivPosition).gone()
            findViewById<PointsView>(ViewIds.pointsView).bonuses = this@MemberStatsItem.member.statistics.bonuses
        }
    }
}
