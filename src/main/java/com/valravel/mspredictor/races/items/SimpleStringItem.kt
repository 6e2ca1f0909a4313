/*
 * Shows one fixed string resource in a grey text row. textResId must name a string resource, since
 * setText resolves it from resources on each bind.
 */
package com.valravel.mspredictor.races.items

import android.widget.TextView
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.mspredictor.R

class SimpleStringItem(private val textResId: Int) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_simple_grey_string

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            findViewById<TextView>(R.id.tvText).setText(textResId)
        }
    }

}
