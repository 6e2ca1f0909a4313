package com.valravel.mspredictor.league.items

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setCircleImage
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible

class ManageMemberItem(
    val member: Member,
    val actionKick: (Member) -> Unit,
    val actionPromote: (Member) -> Unit,
    val actionDemote: (Member) -> Unit
) : b_2() {

    override fun j(): Int {
        return R.layout.item_league_manage_member
    }

    override fun m(item: h_2<*>): Boolean {
        return item is ManageMemberItem && item.member == member
    }

    override fun q(item: h_2<*>): Boolean {
        return item is ManageMemberItem && item.member.id == member.id
    }

    override fun b(viewHolder: a_2, position: Int) {
        val view = viewHolder.a

        view.findViewById<ImageView>(ViewIds.ivAvatar).setCircleImage(member.image)
        // The flag is made visible only when the member has a country with an image.
        member.country?.image?.let { image ->
            view.findViewById<ImageView>(ViewIds.ivFlag).setImageRounding(image, R.dimen.small_round_radius)
            view.findViewById<ImageView>(ViewIds.ivFlag).visible()
        }

        view.findViewById<TextView>(ViewIds.tvName).text = member.username

        // Only managers get the badge; t hides it, so a reused view for a non-manager never shows
        // it.
        if (member.isManager) view.findViewById<ImageView>(ViewIds.ivIsAdmin).visible()
        showMemberMenu(view.findViewById<ImageButton>(ViewIds.ibMenu))
    }

    override fun t(viewHolder: a_2) {
        val view = viewHolder.a
        super.t(viewHolder)
        view.findViewById<ImageView>(ViewIds.ivIsAdmin).gone()
        view.findViewById<ImageButton>(ViewIds.ibMenu).gone()
    }


    private fun showMemberMenu(button: ImageButton) {
        // member can't be promoted or demoted, nor be kicked
        if (!member.isAllowedKick && !member.isAllowedPromote && !member.isAllowedDemote) return
        // Past the early return at least one entry stays visible, so the popup is never empty.
        val popup = PopupMenu(button.context, button)
        popup.inflate(R.menu.menu_manage_member)
        popup.menu.findItem(R.id.action_kick).isVisible = member.isAllowedKick
        popup.menu.findItem(R.id.action_demote).isVisible = member.isAllowedDemote
        popup.menu.findItem(R.id.action_promote).isVisible = member.isAllowedPromote
        popup.setOnMenuItemClickListener {
            // Disabled on any pick, even an unknown id that returns false, so one row cannot fire
            // twice; only a later bind re-enables it.
            button.isEnabled = false
            when (it.itemId) {
                R.id.action_kick -> actionKick(member)
                R.id.action_promote -> actionPromote(member)
                R.id.action_demote -> actionDemote(member)
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        // Re-enables a button a pick on this reused view disabled.
        button.isEnabled = true
        button.setOnClickListener { popup.show() }
        // Members with no allowed action return before this, so their button is not shown here and
        // t leaves it hidden.
        button.visible()
    }

}
