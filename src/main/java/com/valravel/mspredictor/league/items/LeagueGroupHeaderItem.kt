/*
 * Renders a section header with a formatted title and an optional action button. The title is
 * built from titleRes, with args spread as its format arguments. The button is shown with a click
 * listener only when onAction is given, and it is hidden on every bind where onAction is null.
 */
package com.valravel.mspredictor.league.items

import android.view.View
import androidx.annotation.LayoutRes
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.item_leagues_group_header.view.*

class LeagueGroupHeaderItem(
    private val titleRes: Int,
    private val args: Array<Any> = arrayOf(),
    private val onAction: (() -> Unit)? = null
) : ContainerViewHolderDelegate() {

    // Wraps the callback so that each tap on btnAction runs it once.
    private class GroupHeaderClickListener(private val action: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            action.invoke()
        }
    }

    @LayoutRes
    override fun getLayout() = R.layout.item_leagues_group_header

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            tvTitle.text = context.getString(titleRes, *args)
            onAction?.let {
                btnAction.visible()
                btnAction.setOnClickListener(GroupHeaderClickListener(it))
            } ?: btnAction.gone()
        }
    }
}
