/*
 * Placeholder row that shows a single message, given as a string resource id, set again on every
 * bind.
 */
package com.valravel.mspredictor.ui.item.state

import android.widget.TextView
import com.valravel.mspredictor.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EmptyListItem(
    private val messageRes: Int
) : Item() {

    override fun getLayout(): Int = R.layout.item_empty_list

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tvMessage).setText(messageRes)
    }
}
