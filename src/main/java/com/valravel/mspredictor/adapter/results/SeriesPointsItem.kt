package com.valravel.mspredictor.adapter.results

import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.series.SeriesStats
import com.valravel.mspredictor.R
import kotlinx.android.synthetic.main.item_series_points.view.*

class SeriesPointsItem(
    val stat: SeriesStats
) : b_2() {

    override fun j(): Int = R.layout.item_series_points

    override fun m(item: h_2<*>?): Boolean = item is SeriesPointsItem && item.stat == stat

    // Compares the whole stat, exactly as m does.
    override fun q(item: h_2<*>?): Boolean = item is SeriesPointsItem && item.stat == stat

    override fun b(viewHolder: a_2, position: Int) {
        viewHolder.itemView.run {
            tvSeriesName.text = stat.name
            // setAccuracy takes an Int, so the accuracy is converted with toInt().
            accuracyView.setAccuracy(stat.statistics.accuracy.toInt())
            pointsView.setPoints(stat.statistics.points)
            pointsView.setPosition(stat.statistics.position)
        }
    }
}
