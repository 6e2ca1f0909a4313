package com.valravel.mspredictor.standings.items

import android.widget.TextView
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.races.Manufacturer
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.views.PointsView

/**
 * Lists one manufacturer's name, rank and points.
 */
class ManufacturerItem(private val manufacturer: Manufacturer) : b_2() {

    override fun j() = R.layout.item_standings_manufacturer

    /**
     * True only when the whole manufacturer value is equal.
     */
    override fun m(other: h_2<*>): Boolean =
        other is ManufacturerItem && other.manufacturer == manufacturer

    /**
     * Matches on id alone, so a manufacturer whose rank or points changed still matches.
     */
    override fun q(other: h_2<*>): Boolean =
        other is ManufacturerItem && other.manufacturer.id == manufacturer.id

    override fun b(viewHolder: a_2, position: Int) {
        viewHolder.a.apply {
            findViewById<TextView>(ViewIds.tvName).text = manufacturer.name
            findViewById<TextView>(ViewIds.tvRank).text = manufacturer.rank.toString()
            findViewById<PointsView>(ViewIds.pointsView).setPoints(manufacturer.points)
        }
    }
}
