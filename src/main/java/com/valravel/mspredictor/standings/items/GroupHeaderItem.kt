/*
 * Binds a section header whose title comes from a string resource and format arguments. It can
 * also show an action button: the button appears with the handler when onAction is given, and is
 * hidden otherwise.
 */
package com.valravel.mspredictor.standings.items

import android.widget.Button
import android.widget.TextView
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible

class GroupHeaderItem(
    private val titleRes: Int,
    private val formatArgs: Array<Any> = arrayOf(),
    private val onAction: (() -> Unit)? = null
) : ContainerViewHolderDelegate() {

    override fun getLayout() = R.layout.item_standings_group_header

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.run {
            // formatArgs are spread into the format string; with the default empty array the
            // resource text is used as it is.
            findViewById<TextView>(R.id.tvTitle).text = context.getString(titleRes, *formatArgs)
            // The action button is shown only when a handler is given
            onAction?.let {
                findViewById<Button>(R.id.btnAction).visible()
                findViewById<Button>(R.id.btnAction).setOnClickListener { onAction.invoke() }
            } ?: findViewById<Button>(R.id.btnAction).gone()
        }
    }

}
