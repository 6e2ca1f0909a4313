/*
 * Shows a league invitation row on top of the league row binding, with a join control whose look
 * follows the invitation's LoadState. bind runs the parent binding, calls gone() on the statistics
 * container and wires the button to joinAction. It then makes exactly one of three views visible:
 * the button, the progress bar or the joined label. unbind calls gone() on all three, so a
 * recycled view does not keep another invitation's state.
 */
package com.valravel.mspredictor.league.items

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.state.InvitationStateModel
import com.valravel.mspredictor.league.state.LoadState
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible

open class LeagueInviteItem(
    private val model: InvitationStateModel,
    val joinAction: (InvitationStateModel) -> Unit
) : LeagueItem(model.invitation.league) {

    override fun getLayout(): Int {
        return R.layout.item_league_invite
    }

    /**
     * Content is judged by model equality, while isSameAs below matches only the invitation id.
     * The same invitation with an unequal model is therefore treated as an update to an existing
     * row, not as a new row.
     */
    override fun hasSameContentAs(item: Item<*>): Boolean {
        return item is LeagueInviteItem && item.model == model
    }

    override fun isSameAs(item: Item<*>): Boolean {
        return item is LeagueInviteItem && item.model.invitation.id == model.invitation.id
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        val view = viewHolder.itemView
        super.bind(viewHolder, position)
        view.findViewById<ConstraintLayout>(R.id.containerStatistics).gone()
        // The listener is set in every state and passes the model captured at this bind, but only
        // the WAIT branch makes the button visible.
        view.findViewById<Button>(R.id.btnAction).setOnClickListener { joinAction(model) }

        when (model.state) {
            LoadState.WAIT -> {
                view.findViewById<Button>(R.id.btnAction).visible()
                view.findViewById<ProgressBar>(R.id.pbLoading).gone()
                view.findViewById<TextView>(R.id.tvJoined).gone()
            }
            LoadState.LOADING -> {
                view.findViewById<Button>(R.id.btnAction).gone()
                view.findViewById<ProgressBar>(R.id.pbLoading).visible()
                view.findViewById<TextView>(R.id.tvJoined).gone()
            }
            LoadState.DONE -> {
                view.findViewById<Button>(R.id.btnAction).gone()
                view.findViewById<ProgressBar>(R.id.pbLoading).gone()
                view.findViewById<TextView>(R.id.tvJoined).visible()
            }
        }
    }

    override fun unbind(viewHolder: ContainerViewHolder) {
        val view = viewHolder.itemView
        super.unbind(viewHolder)
        // These three gone() calls undo whichever visible() the state branch made, so the next
        // bind starts with all three views hidden.
        view.findViewById<Button>(R.id.btnAction).gone()
        view.findViewById<ProgressBar>(R.id.pbLoading).gone()
        view.findViewById<TextView>(R.id.tvJoined).gone()
    }
}
