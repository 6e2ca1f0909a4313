package com.valravel.mspredictor.standings.items

import android.widget.ImageView
import android.widget.TextView
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.Driver
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.common.setCircleImage
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.PointsView

/**
 * Lists one driver's standing: rank, name, optional country flag, avatar, points and team name.
 */
class DriverItem(private val driver: Driver) : b_2() {

    override fun j() = R.layout.item_standings_driver

    /**
     * True only when the whole driver value is equal, so any changed field makes this false.
     */
    override fun m(other: h_2<*>): Boolean =
        other is DriverItem && driver == other.driver

    /**
     * Matches on driver id alone, so the same driver with updated rank or points still matches.
     */
    override fun q(other: h_2<*>): Boolean =
        other is DriverItem && driver.id == other.driver.id

    override fun b(viewHolder: a_2, position: Int) {
        viewHolder.a.apply {
            findViewById<TextView>(ViewIds.tvRank).text = driver.rank.toString()
            findViewById<TextView>(ViewIds.tvName).text = driver.displayName
            // The flag is set and made visible only when the driver's country has an image.
            driver.country?.image?.let {
                findViewById<ImageView>(ViewIds.ivFlag).apply {
                    setImageRounding(this, it, R.dimen.small_round_radius)
                    visible()
                }
            }
            findViewById<ImageView>(ViewIds.ivAvatar).run {
                setCircleImage(this, driver.image)
            }
            findViewById<PointsView>(ViewIds.pointsView).setPoints(driver.points)
            findViewById<TextView>(ViewIds.tvTeam).text = driver.teamName
        }
    }
}
