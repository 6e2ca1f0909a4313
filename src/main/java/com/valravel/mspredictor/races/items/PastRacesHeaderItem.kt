/*
 * Header above the past races that only forwards taps on its calendar label to the callback given
 * at construction.
 */
package com.valravel.mspredictor.races.items

import android.widget.TextView
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.mspredictor.R

class PastRacesHeaderItem(val openCalendarCallback: () -> Unit) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_past_races_header

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            findViewById<TextView>(R.id.tvCalendar).setOnClickListener {
                openCalendarCallback()
            }
        }
    }
}
