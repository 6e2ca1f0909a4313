/*
 * Renders a group header that shows only a title, taken from the string resource titleRes and set
 * on tvTitle each time the row is bound; the item keeps no other state.
 */
package com.valravel.mspredictor.league.items

import androidx.annotation.LayoutRes
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.mspredictor.R
import kotlinx.android.synthetic.main.item_invitation_group_header.view.*

class InvitationGroupHeaderItem(
    private val titleRes: Int
) : ContainerViewHolderDelegate() {

    @LayoutRes
    override fun getLayout() = R.layout.item_invitation_group_header

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            tvTitle.setText(titleRes)
        }
    }
}
