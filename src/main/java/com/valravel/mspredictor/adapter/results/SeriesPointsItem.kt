/*
 * Shows one series' statistics: its name, accuracy, points and rank.
 */
package com.valravel.mspredictor.adapter.results

import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.series.SeriesStats
import com.valravel.mspredictor.R
import kotlinx.android.synthetic.main.item_series_points.view.*

class SeriesPointsItem(
    val stat: SeriesStats
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_series_points

    override fun hasSameContentAs(item: Item<*>?): Boolean = item is SeriesPointsItem && item.stat == stat

    // Compares the whole stat, exactly as hasSameContentAs does.
    override fun isSameAs(item: Item<*>?): Boolean = item is SeriesPointsItem && item.stat == stat

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.run {
            tvSeriesName.text = stat.name
            // toInt narrows the accuracy to the Int the view takes; a floating value such as 87.9
            // becomes 87.
            accuracyView.accuracy = stat.statistics.accuracy.toInt()
            pointsView.points = stat.statistics.points
            // The series rank feeds the points view's position field.
            pointsView.position = stat.statistics.rank
        }
    }
}
