/*
 * Renders one special-event tile in a Groupie list: bind shows the event name and either the event
 * icon or the selected driver's rounded photo, then colors the text and the container background.
 * Two inputs set the colors: highlighted, and whether the event has a driver. For the background,
 * highlighted takes precedence. textColor is the state shared by bind, the Glide listener and
 * applyColors, so it is set at the start of each bind.
 */
package com.valravel.mspredictor.adapter.event

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestListener
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.bumptech.glide.load.engine.GlideException
import com.valravel.mspredictor.R
import com.valravel.mspredictor.event.model.EventModel
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setImage
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.item_special_event.view.*

class EventItem(
    val eventInfo: EventModel,
    private val highlighted: Boolean
) : ContainerViewHolderDelegate() {

    // Null until the first bind; bind sets it before the icon load and applyColors, which both read
    // it.
    private var textColor: Int? = null

    // Tints the loaded event icon with the current text color
    private val imageListener = object : RequestListener<Drawable> {
        // Returning false leaves the failure to Glide's normal handling, and nothing is tinted.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean): Boolean = false
        override fun onResourceReady(resource: Drawable?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
            // SRC_ATOP paints the color over the icon's opaque pixels only, so the icon keeps its
            // shape but takes the text color; returning false lets Glide still put the drawable
            // into the view.
            textColor?.let { color -> resource?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
            return false
        }
    }

    override fun getLayout(): Int = R.layout.item_special_event

    // highlighted is part of the content, so toggling it alone makes the list rebind the tile.
    override fun hasSameContentAs(item: Item<*>?): Boolean =
        item is EventItem && item.eventInfo == eventInfo && item.highlighted == highlighted

    // Identity is the event code, so a driver chosen for the same event updates this tile in
    // place.
    override fun isSameAs(item: Item<*>?): Boolean =
        item is EventItem && item.eventInfo.event.code == eventInfo.event.code

    override fun bind(viewHolder: ContainerViewHolder, position: Int) = viewHolder.itemView.run {
        textColor = pickTextColor(context)
        tvEventName.text = eventInfo.event.name
        eventInfo.driver.run {
            // After this block exactly one of the two image views is visible.
            if (this == null) {
                ivEventIcon.setImage(eventInfo.event.image, imageListener)
                ivSelectedDriver.gone()
                ivEventIcon.visible()
            } else {
                ivSelectedDriver.setImageRounding(this.image, R.dimen.small_round_radius)
                ivSelectedDriver.visible()
                ivEventIcon.gone()
            }
        }
        applyColors(this)
    }

    @ColorInt
    private fun pickTextColor(context: Context) = when {
        highlighted || eventInfo.driver != null -> ContextCompat.getColor(context, R.color.colorWhite)
        else -> ContextCompat.getColor(context, R.color.colorGrey1)
    }

    private fun applyColors(container: View) = container.run {
        // Highlighted with a driver gives an electric red background with white text; a driver
        // alone gives grey1 behind white text; neither gives grey6 behind grey1 text.
        val backgroundColor = when {
            highlighted -> R.color.colorElectricRed
            eventInfo.driver != null -> R.color.colorGrey1
            else -> R.color.colorGrey6
        }.let { id -> ContextCompat.getColor(context, id) }
        textColor?.let { color -> tvEventName.setTextColor(color) }
        eventContainer.background.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
    }
}
