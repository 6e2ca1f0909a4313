/*
 * Binds one manufacturer's standings row (name, rank and points) for a Groupie list. Items match
 * by manufacturer id and need a rebind only when the Manufacturer objects differ by equality.
 */
package com.valravel.mspredictor.standings.items

import android.widget.TextView
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.races.Manufacturer
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.views.PointsView

class ManufacturerItem(private val manufacturer: Manufacturer) : ContainerViewHolderDelegate() {

    override fun getLayout() = R.layout.item_standings_manufacturer

    /**
     * Equal manufacturers mean the row shows the same data.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ManufacturerItem && other.manufacturer == manufacturer

    /**
     * The same id means the same row, even when its points or rank changed.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is ManufacturerItem && other.manufacturer.id == manufacturer.id

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.tvName).text = manufacturer.name
            findViewById<TextView>(R.id.tvRank).text = manufacturer.rank.toString()
            findViewById<PointsView>(R.id.pointsView).points = manufacturer.points
        }
    }
}
