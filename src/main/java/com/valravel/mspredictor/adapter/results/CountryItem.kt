package com.valravel.mspredictor.adapter.results

import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.Country
import com.valravel.mspredictor.R
import kotlinx.android.synthetic.main.item_simple_string.view.*

class CountryItem(
    val country: Country
) : b_2() {

    override fun j(): Int = R.layout.item_simple_string

    // True only when the whole country is equal.
    override fun m(item: h_2<*>?): Boolean = item is CountryItem && item.country == country

    // Compares the id alone, so a renamed country still matches.
    override fun q(item: h_2<*>?): Boolean = item is CountryItem && item.country.id == country.id

    override fun b(viewHolder: a_2, position: Int) {
        viewHolder.itemView.run {
            tvName.text = country.name
        }
    }
}
