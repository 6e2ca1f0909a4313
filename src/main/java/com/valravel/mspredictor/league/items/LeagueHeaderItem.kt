package com.valravel.mspredictor.league.items

import android.view.View
import androidx.annotation.LayoutRes
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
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
) : b_2() {

    // This is an inner class so it can read league. It disables btnJoin before calling onJoin, so
    // repeated taps call onJoin only once. t re-enables the button.
    private inner class JoinClickListener(private val itemView: View) : View.OnClickListener {
        override fun onClick(v: View) {
            with(itemView.btnJoin) {
                isEnabled = false
                onJoin(league)
            }
        }
    }

    @LayoutRes
    override fun j(): Int = R.layout.item_league_header

    override fun b(viewHolder: a_2, position: Int) {
        with(viewHolder.a) {
            ivLeagueAvatar.setImageRounding(
                league.image,
                imageRes = R.dimen.large_round_radius
            )
            if (league.permissions.isMember) {
                ivMyLeagueIcon.visible()
            }
            // Members always see invite. Non-members see it only for a public league with
            // canInvite, never for a private one.
            if (league.permissions.isMember || (league.type == LeagueType.PUBLIC && league.permissions.canInvite)) {
                btnInvite.visible()
            }
            tvLeagueName.text = league.name
            tvMembersCount.text = resources.getQuantityString(
                R.plurals.league_members_plurals, league.countMembers, league.countMembers
            )
            if (league.type == LeagueType.PRIVATE) {
                ivPrivateLeagueIcon.visible()
            }
            // A blank description leaves tvDescription as t left it: gone with null text.
            if (league.description.isNotBlank()) {
                tvDescription.visible()
                tvDescription.text = league.description
            }
            if (league.permissions.canJoin) {
                btnJoin.visible()
                btnJoin.setOnClickListener(JoinClickListener(this))
            }
            // This listener is set even when btnInvite stays gone.
            btnInvite.setOnClickListener {
                onInvite(league)
            }
        }
    }

    override fun m(other: h_2<*>): Boolean =
        other is LeagueHeaderItem && other.league == league

    // Only ids are compared here, while m needs the whole league to be equal.
    override fun q(other: h_2<*>): Boolean =
        other is LeagueHeaderItem && other.league.id == league.id

    override fun t(viewHolder: a_2) {
        with(viewHolder.a) {
            super.t(viewHolder)
            tvDescription.text = null
            tvDescription.gone()
            btnInvite.gone()
            btnJoin.gone()
            btnJoin.isEnabled = true
        }
    }
}
