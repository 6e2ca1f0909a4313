/*
 * Draws one driver card in the prediction list: an events strip, a two-line name, a top-rounded
 * avatar, an optional badge for the chosen place, and a highlight style. For Groupie diffing, two
 * items are the same card when their driver ids match. They count as unchanged only when the whole
 * Position and the highlight flag are equal, so an edited place or event list triggers a rebind.
 * bind fills the data first and calls applyStyle last.
 */
package com.valravel.mspredictor.adapter.event

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.Driver
import com.valravel.domain.model.Position
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setImageTopRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.EventsView

/**
 * Joins the first and second name with a newline, so the name view shows the first name above the
 * second.
 */
private val Driver.fullNameLines: String
    get() = "$firstName\n$secondName"

class PredictionDriverItem(
        val driverPosition: Position,
        private val highlighted: Boolean
) : ContainerViewHolderDelegate() {


    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is PredictionDriverItem)
                && other.driverPosition == driverPosition
                && other.highlighted == highlighted
    }

    override fun getLayout(): Int = R.layout.item_prediction_driver

    override fun isSameAs(other: Item<*>): Boolean {
        return other is PredictionDriverItem
                && other.driverPosition.driver.id == driverPosition.driver.id
    }

    override fun bind(holder: ContainerViewHolder, position: Int) {
        val containerView = holder.itemView
        val eventsView = containerView.findViewById<EventsView>(R.id.eventsView)
        eventsView.setEvents(driverPosition.events)
        val tvDriverName = containerView.findViewById<TextView>(R.id.tvDriverName)
        tvDriverName.text = driverPosition.driver.fullNameLines
        val ivAvatar = containerView.findViewById<ImageView>(R.id.ivDriverAvatar)
        // When the driver has no image, null is passed to the helper unchanged; the corner radius
        // comes from the small round radius resource.
        ivAvatar.setImageTopRounding(driverPosition.driver.image?.defaultQuality,
                R.dimen.small_round_radius)
        bindSelectedPosition(containerView, driverPosition.position)
        applyStyle(containerView)
    }

    /**
     * A null place hides the badge container, and a place such as 3 writes "3" and shows it. Both
     * branches set the container's visibility, so a recycled row never keeps the previous card's
     * badge.
     */
    private fun bindSelectedPosition(containerView: View, position: Int?) {
        position?.let { pos ->
            containerView.findViewById<TextView>(R.id.tvSelectedPosition).text = pos.toString()
            containerView.findViewById<FrameLayout>(R.id.containerSelectedPosition).visible()
        } ?: run {
            containerView.findViewById<FrameLayout>(R.id.containerSelectedPosition).gone()
        }
    }

    /**
     * Highlighted cards show the red border, an electric-red name background and white text. Other
     * cards hide the border and use a white background with black text. Because both branches set
     * the border, recycled views are reset.
     */
    private fun applyStyle(containerView: View) {
        val (bgColor, textColor) =
                when {
                    highlighted -> {
                        containerView.findViewById<View>(R.id.redBorder).visible()
                        ContextCompat.getColor(containerView.context, R.color.colorElectricRed) to
                                ContextCompat.getColor(containerView.context, R.color.colorWhite)
                    }
                    else -> {
                        containerView.findViewById<View>(R.id.redBorder).gone()
                        ContextCompat.getColor(containerView.context, R.color.colorWhite) to
                                ContextCompat.getColor(containerView.context, R.color.colorBlack)
                    }
                }

        containerView.findViewById<TextView>(R.id.tvDriverName).setTextColor(textColor)
        // SRC_ATOP tints only the drawable's opaque pixels, so the name background keeps its shape
        // while taking bgColor.
        with(containerView.findViewById<View>(R.id.tvNameContainer).background) {
            colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
        }
    }


}
