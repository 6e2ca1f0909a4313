/*
 * Binds one driver's standings row (rank, name, flag, avatar, points and team) for a Groupie list.
 * isSameAs matches rows by driver id, so an update to the same driver counts as the same row.
 * hasSameContentAs compares the whole Driver by equality to decide whether that row needs a
 * rebind.
 */
package com.valravel.mspredictor.standings.items

import android.widget.ImageView
import android.widget.TextView
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.Driver
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setCircleImage
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.PointsView

class DriverItem(private val driver: Driver) : ContainerViewHolderDelegate() {

    override fun getLayout() = R.layout.item_standings_driver

    /**
     * Equal drivers mean nothing visible changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is DriverItem && driver == other.driver

    /**
     * Rows match by id only, so a change in points or rank still counts as the same row.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is DriverItem && driver.id == other.driver.id

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.tvRank).text = driver.rank.toString()
            findViewById<TextView>(R.id.tvName).text = driver.displayName
            // The flag is set and made visible only when the driver's country has an image, else hidden.
            driver.country?.image?.let {
                findViewById<ImageView>(R.id.ivFlag).apply {
                    setImageRounding(it, R.dimen.small_round_radius)
                    visible()
                }
            } ?: findViewById<ImageView>(R.id.ivFlag).gone()
            findViewById<ImageView>(R.id.ivAvatar).run {
                setCircleImage(driver.image)
            }
            findViewById<PointsView>(R.id.pointsView).points = driver.points
            findViewById<TextView>(R.id.tvTeam).text = driver.teamName
        }
    }
}
