/*
 * Provides a static footer row: it names the bonus footer layout and leaves bind empty, so the
 * layout shows exactly as inflated.
 */
package com.valravel.mspredictor.adapter.event

import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.mspredictor.R

class BonusFooterItem() : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_bonus_footer

    override fun bind(viewHolder: ContainerViewHolder, index: Int) {
        // Static layout, nothing to bind.
    }
}
