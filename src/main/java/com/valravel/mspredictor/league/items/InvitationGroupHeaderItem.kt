package com.valravel.mspredictor.league.items

import androidx.annotation.LayoutRes
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.mspredictor.R
import kotlinx.android.synthetic.main.item_invitation_group_header.view.*

class InvitationGroupHeaderItem(
    private val titleRes: Int
) : b_2() {

    @LayoutRes
    override fun j() = R.layout.item_invitation_group_header

    override fun b(viewHolder: a_2, position: Int) {
        with(viewHolder.a) {
            // titleRes goes to setText as a resource id, so it must name a string resource.
            tvTitle.setText(titleRes)
        }
    }
}
