package com.valravel.mspredictor.standings.items

import android.widget.Button
import android.widget.TextView
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible

/**
 * Header row whose title comes from a string resource; the action button depends on whether
 * onAction is given.
 */
class GroupHeaderItem(
    private val titleRes: Int,
    private val formatArgs: Array<Any> = arrayOf(),
    private val onAction: (() -> Unit)? = null
) : b_2() {

    override fun j() = R.layout.item_standings_group_header

    override fun b(viewHolder: a_2, position: Int) {
        viewHolder.a.run {
            // formatArgs is spread into the resource's placeholders, so their count and order must
            // match the string's.
            findViewById<TextView>(ViewIds.tvTitle).text = context.getString(titleRes, *formatArgs)
            // The action button is shown only when a handler is given
            onAction?.let {
                findViewById<Button>(ViewIds.btnAction).visible()
                findViewById<Button>(ViewIds.btnAction).setOnClickListener { onAction.invoke() }
            } ?: findViewById<Button>(ViewIds.btnAction).gone()
        }
    }

}
