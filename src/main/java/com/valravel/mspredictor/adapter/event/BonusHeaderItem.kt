package com.valravel.mspredictor.adapter.event

import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.mspredictor.R

/**
 * A row with no data that only shows its layout.
 */
class BonusHeaderItem() : b_2() {

    override fun j(): Int = R.layout.item_bonus_header

    override fun b(viewHolder: a_2, index: Int) {
        // Static layout, nothing to bind.
    }
}
