/*
 * Placeholder row for an empty search, with a title and a message each taken from a string
 * resource id and set on every bind.
 */
package com.valravel.mspredictor.ui.item.state

import android.widget.TextView
import com.valravel.mspredictor.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class EmptySearchItem(
    private val titleRes: Int,
    private val messageRes: Int
) : Item() {

    override fun getLayout(): Int = R.layout.item_empty_search_list

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setText(titleRes)
        viewHolder.itemView.findViewById<TextView>(R.id.tvMessage).setText(messageRes)
    }
}
