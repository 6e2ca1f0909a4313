/*
 * A plain text row showing a country's name.
 */
package com.valravel.mspredictor.adapter.results

import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.Country
import com.valravel.mspredictor.R
import kotlinx.android.synthetic.main.item_simple_string.view.*

class CountryItem(
    val country: Country
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_simple_string

    override fun hasSameContentAs(item: Item<*>?): Boolean = item is CountryItem && item.country == country

    // Identity is the country id while content is full equality, so a renamed country with the
    // same id is rebound in place rather than replaced.
    override fun isSameAs(item: Item<*>?): Boolean = item is CountryItem && item.country.id == country.id

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.run {
            tvName.text = country.name
        }
    }
}
