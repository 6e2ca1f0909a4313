/*
 * Binds a league member row for management: avatar, an optional flag, the name, a manager badge
 * and a menu button that opens a popup with the kick, promote and demote actions allowed for that
 * member. A chosen action calls the matching callback with the bound member. unbind calls gone()
 * on the badge, flag and menu button, so what bind made visible does not carry over to another
 * member on a recycled view. Rows match by member id, and their content by member equality.
 */
package com.valravel.mspredictor.league.items

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setCircleImage
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible

class ManageMemberItem(
    val member: Member,
    val actionKick: (Member) -> Unit,
    val actionPromote: (Member) -> Unit,
    val actionDemote: (Member) -> Unit
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int {
        return R.layout.item_league_manage_member
    }

    override fun hasSameContentAs(item: Item<*>): Boolean {
        return item is ManageMemberItem && item.member == member
    }

    override fun isSameAs(item: Item<*>): Boolean {
        return item is ManageMemberItem && item.member.id == member.id
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        val view = viewHolder.itemView

        view.findViewById<ImageView>(R.id.ivAvatar).setCircleImage(member.image)
        // The flag is set only when both country and its image are non-null. Otherwise bind does
        // not touch ivFlag, and it stays as unbind left it.
        member.country?.image?.let { image ->
            view.findViewById<ImageView>(R.id.ivFlag).setImageRounding(image, R.dimen.small_round_radius)
            view.findViewById<ImageView>(R.id.ivFlag).visible()
        }

        view.findViewById<TextView>(R.id.tvName).text = member.username

        // Only managers get the badge; unbind hides it, so a reused view for a non-manager never shows
        // it.
        if (member.isManager) view.findViewById<ImageView>(R.id.ivIsAdmin).visible()
        showMemberMenu(view.findViewById<ImageButton>(R.id.ibMenu))
    }

    override fun unbind(viewHolder: ContainerViewHolder) {
        val view = viewHolder.itemView
        super.unbind(viewHolder)
        view.findViewById<ImageView>(R.id.ivIsAdmin).gone()
        view.findViewById<ImageView>(R.id.ivFlag).gone()
        view.findViewById<ImageButton>(R.id.ibMenu).gone()
    }


    /**
     * A new PopupMenu is built on each bind, and only the allowed actions are visible in it. For
     * example, a member allowed only to be kicked shows just the kick entry, and choosing it calls
     * actionKick(member).
     */
    private fun showMemberMenu(button: ImageButton) {
        // member can't be promoted or demoted, nor be kicked
        if (!member.isAllowedKick && !member.isAllowedPromote && !member.isAllowedDemote) return
        val popup = PopupMenu(button.context, button)
        popup.inflate(R.menu.menu_manage_member)
        popup.menu.findItem(R.id.action_kick).isVisible = member.isAllowedKick
        popup.menu.findItem(R.id.action_demote).isVisible = member.isAllowedDemote
        popup.menu.findItem(R.id.action_promote).isVisible = member.isAllowedPromote
        popup.setOnMenuItemClickListener {
            // The button is disabled before the callback runs, so further taps cannot reopen the
            // menu while the action is pending. Only a later bind enables it again.
            button.isEnabled = false
            when (it.itemId) {
                R.id.action_kick -> actionKick(member)
                R.id.action_promote -> actionPromote(member)
                R.id.action_demote -> actionDemote(member)
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        // This enables the button again, because a recycled view may still be disabled from an
        // action chosen on an earlier row.
        button.isEnabled = true
        button.setOnClickListener { popup.show() }
        // Members with no allowed action return before this, so their button is not shown here and
        // unbind leaves it hidden.
        button.visible()
    }

}
