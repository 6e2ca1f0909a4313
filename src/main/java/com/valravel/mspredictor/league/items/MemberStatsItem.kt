package com.valravel.mspredictor.league.items

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.holders.a_2
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.views.PointsView

class MemberStatsItem (
    member: Member,
    position: Int?
) : LeaderboardItem(member, position) {

    override fun b(viewHolder: a_2, position: Int) {
        val view = viewHolder.a
        // The parent binding runs first, so hiding stats and position icon and setting bonuses
        // override what LeaderboardItem put there.
        super.b(viewHolder, position)
        view.findViewById<ConstraintLayout>(ViewIds.containerStats).gone()
        view.findViewById<ImageView>(ViewIds.ivPosition).gone()
        view.findViewById<PointsView>(ViewIds.pointsView).setBonuses(member.statistics.bonuses)
    }
}
