/*
 * Binds a league's header card: avatar, name, member count, membership and privacy icons,
 * description, and the invite and join buttons. bind only turns views on according to the league's
 * type and permissions. unbind turns the description and both buttons back off and re-enables
 * join, so each reuse starts from that hidden state. Taps leave the item through onInvite and
 * onJoin, which both receive the bound league.
 */
package com.valravel.mspredictor.league.items

import android.view.View
import androidx.annotation.LayoutRes
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.leagues.LeagueType
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.item_league_header.view.*

class LeagueHeaderItem(
    val league: League,
    private val onInvite: (League) -> Unit,
    private val onJoin: (League) -> Unit
) : ContainerViewHolderDelegate() {

    // This is an inner class so it can read league. It disables btnJoin before calling onJoin, so
    // repeated taps call onJoin only once. unbind re-enables the button.
    private inner class JoinClickListener(private val itemView: View) : View.OnClickListener {
        override fun onClick(v: View) {
            with(itemView.btnJoin) {
                isEnabled = false
                onJoin(league)
            }
        }
    }

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_league_header

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            ivLeagueAvatar.setImageRounding(
                league.image,
                roundRadius = R.dimen.large_round_radius
            )
            if (league.permissions.isMember) {
                ivMyLeagueIcon.visible()
            }
            // Invite shows for any member, and also for the owner of a public league who is not a
            // member; an owner of a PRIVATE league who is not a member gets no invite button.
            if (league.permissions.isMember || (league.type == LeagueType.PUBLIC && league.permissions.isOwner)) {
                btnInvite.visible()
            }
            tvLeagueName.text = league.name
            // countMembers both picks the plural form and fills in the number in the text.
            tvMembersCount.text = resources.getQuantityString(
                R.plurals.league_members_plurals, league.countMembers, league.countMembers
            )
            if (league.type == LeagueType.PRIVATE) {
                ivPrivateLeagueIcon.visible()
            }
            // A blank description leaves tvDescription as unbind left it: gone with null text.
            if (league.description.isNotBlank()) {
                tvDescription.visible()
                tvDescription.text = league.description
            }
            // The listener is given this itemView so it can reach btnJoin; each bind sets a new
            // listener that replaces any earlier one.
            if (league.permissions.isAllowJoin) {
                btnJoin.visible()
                btnJoin.setOnClickListener(JoinClickListener(this))
            }
            // The invite listener is set on every bind, whether or not btnInvite was made visible
            // above.
            btnInvite.setOnClickListener {
                onInvite(league)
            }
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is LeagueHeaderItem && other.league == league

    // Only ids are compared here, while hasSameContentAs needs the whole league to be equal.
    override fun isSameAs(other: Item<*>): Boolean =
        other is LeagueHeaderItem && other.league.id == league.id

    // super.unbind runs before the description is cleared and hidden and both buttons are hidden.
    // Re-enabling btnJoin undoes the disable done by JoinClickListener.
    override fun unbind(viewHolder: ContainerViewHolder) {
        with(viewHolder.itemView) {
            super.unbind(viewHolder)
            tvDescription.text = null
            tvDescription.gone()
            btnInvite.gone()
            btnJoin.gone()
            btnJoin.isEnabled = true
        }
    }
}
