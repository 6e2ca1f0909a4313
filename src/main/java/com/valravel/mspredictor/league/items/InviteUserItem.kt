/*
 * Renders one user row in an invite-to-league list and shows how far that user's invitation has
 * got. bind() fills in the name, avatar and optional country flag. It then shows exactly one of
 * the action button, progress bar or invited label, chosen by model.state. Tapping the button
 * hands the whole model to inviteAction. The list moves a row to its next state by supplying a new
 * item whose model has the new state, and the diff methods then treat that as an update of the
 * same row.
 */
package com.valravel.mspredictor.league.items

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.state.InviteToLeagueStateModel
import com.valravel.mspredictor.league.state.LoadState
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setCircleImage
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

open class InviteUserItem(
    val model: InviteToLeagueStateModel,
    private val inviteAction: (InviteToLeagueStateModel) -> Unit
) : Item() {

    override fun getLayout(): Int = R.layout.item_invite_user

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Whole-model equality, so a change in state alone is enough to make the list rebind this
        // row.
        return other is InviteUserItem && other.model == model
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Identity is the user id, so a new item for the same user moving from WAIT to LOADING
        // counts as the same row updated, not as a removal plus an insertion.
        return other is InviteUserItem && other.model.user.id == model.user.id
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView

        // The listener is set again on every bind, so a recycled row calls inviteAction with the
        // model of the item now bound, not the one it showed before.
        view.findViewById<Button>(R.id.btnAction).setOnClickListener {
            inviteAction(model)
        }

        view.findViewById<TextView>(R.id.tvName).text = model.user.username
        view.findViewById<ImageView>(R.id.ivAvatar).setCircleImage(model.user.image)

        // The flag is only ever turned on here; with no country or no country image it stays
        // hidden, as unbind left it.
        model.user.country?.image?.let {
            view.findViewById<ImageView>(R.id.ivFlag).setImageRounding(
                it,
                R.dimen.small_round_radius
            )
            view.findViewById<ImageView>(R.id.ivFlag).visible()
        }

        // Any state other than these three leaves the three views with whatever visibility they
        // already had.
        when(model.state) {
            LoadState.WAIT -> {
                view.findViewById<Button>(R.id.btnAction).visible()
                view.findViewById<ProgressBar>(R.id.pbLoading).gone()
                view.findViewById<TextView>(R.id.tvInvited).gone()
            }
            LoadState.LOADING -> {
                view.findViewById<Button>(R.id.btnAction).gone()
                view.findViewById<ProgressBar>(R.id.pbLoading).visible()
                view.findViewById<TextView>(R.id.tvInvited).gone()
            }
            LoadState.DONE -> {
                view.findViewById<Button>(R.id.btnAction).gone()
                view.findViewById<ProgressBar>(R.id.pbLoading).gone()
                view.findViewById<TextView>(R.id.tvInvited).visible()
            }
            else -> {}
        }
    }

    /**
     * Hides every state view and the flag so a reused row starts blank and bind() only has to turn
     * on what applies.
     */
    override fun unbind(viewHolder: GroupieViewHolder) {
        val view = viewHolder.itemView

        super.unbind(viewHolder)
        view.findViewById<Button>(R.id.btnAction).gone()
        view.findViewById<ProgressBar>(R.id.pbLoading).gone()
        view.findViewById<TextView>(R.id.tvInvited).gone()
        view.findViewById<ImageView>(R.id.ivFlag).gone()
    }

}
