/*
 * Row that only inflates the pagination layout; bind sets nothing because the item carries no
 * data.
 */
package com.valravel.mspredictor.ui.item.state

import com.valravel.mspredictor.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PaginationItem() : Item() {

    override fun getLayout(): Int = R.layout.item_pagination

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

}
