package com.valravel.mspredictor.races.items

import android.widget.TextView
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds

class PastRacesHeaderItem(val openCalendarCallback: () -> Unit) : b_2() {

    override fun j(): Int = R.layout.item_past_races_header

    override fun b(viewHolder: a_2, position: Int) {
        with(viewHolder.a) {
            // The listener is set on each bind, replacing any listener left from an earlier
            // binding of the reused view.
            findViewById<TextView>(ViewIds.tvCalendar).setOnClickListener {
                openCalendarCallback()
            }
        }
    }
}
