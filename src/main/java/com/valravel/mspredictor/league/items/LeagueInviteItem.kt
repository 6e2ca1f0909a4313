package com.valravel.mspredictor.league.items

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import c.h.a.h_2
import app.ui.holders.a_2
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.league.state.InvitationStateModel
import com.valravel.mspredictor.league.state.LoadState
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible

open class LeagueInviteItem(
    private val model: InvitationStateModel,
    val joinAction: (InvitationStateModel) -> Unit
) : LeagueItem(model.invitation.league) {

    override fun j(): Int {
        return R.layout.item_league_invite
    }

    /**
     * True only when the whole invitation state model equals this one, so a change in load state
     * alone makes the two differ.
     */
    override fun m(item: h_2<*>): Boolean {
        return item is LeagueInviteItem && item.model == model
    }

    /**
     * Matches on invitation id only, so one invitation counts as the same entry whether WAIT,
     * LOADING or DONE.
     */
    override fun q(item: h_2<*>): Boolean {
        return item is LeagueInviteItem && item.model.invitation.id == model.invitation.id
    }

    override fun b(viewHolder: a_2, position: Int) {
        val view = viewHolder.a
        super.b(viewHolder, position)
        view.findViewById<ConstraintLayout>(ViewIds.containerStatistics).gone()
        view.findViewById<Button>(ViewIds.btnAction).setOnClickListener { joinAction(model) }

        // Each branch sets all three views, leaving exactly one of button, spinner and joined
        // label visible.
        when (model.state) {
            LoadState.WAIT -> {
                view.findViewById<Button>(ViewIds.btnAction).visible()
                view.findViewById<ProgressBar>(ViewIds.pbLoading).gone()
                view.findViewById<TextView>(ViewIds.tvJoined).gone()
            }
            LoadState.LOADING -> {
                view.findViewById<Button>(ViewIds.btnAction).gone()
                view.findViewById<ProgressBar>(ViewIds.pbLoading).visible()
                view.findViewById<TextView>(ViewIds.tvJoined).gone()
            }
            LoadState.DONE -> {
                view.findViewById<Button>(ViewIds.btnAction).gone()
                view.findViewById<ProgressBar>(ViewIds.pbLoading).gone()
                view.findViewById<TextView>(ViewIds.tvJoined).visible()
            }
        }
    }

    /**
     * Hides all three state views, so a reused view starts with none of them showing.
     */
    override fun t(viewHolder: a_2) {
        val view = viewHolder.a
        super.t(viewHolder)
        view.findViewById<Button>(ViewIds.btnAction).gone()
        view.findViewById<ProgressBar>(ViewIds.pbLoading).gone()
        view.findViewById<TextView>(ViewIds.tvJoined).gone()
    }
}
