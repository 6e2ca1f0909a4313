package com.valravel.mspredictor.races.items

import android.widget.TextView
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds

class SimpleStringItem(private val textResId: Int) : b_2() {

    override fun j(): Int = R.layout.item_simple_grey_string

    override fun b(viewHolder: a_2, position: Int) {
        with(viewHolder.a) {
            // textResId must be a string resource id. setText(Int) resolves it and throws if it is
            // not found.
            findViewById<TextView>(ViewIds.tvText).setText(textResId)
        }
    }

}
