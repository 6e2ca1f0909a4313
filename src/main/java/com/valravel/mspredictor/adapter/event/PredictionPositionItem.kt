/*
 * Draws one numbered slot of a prediction grid: the place number, the chosen driver's rounded
 * avatar, and colours that depend on whether a driver is set and whether the slot is a fact. bind
 * stores the text colour in the textColor field before calling applyStyle, so applyStyle must run
 * after that assignment. Slots are matched by place number, so a slot keeps its identity while its
 * driver changes.
 */
package com.valravel.mspredictor.adapter.event

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.Driver
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible

class PredictionPositionItem(
        val position: Int,
        private val driver: Driver?,
        private val isFact: Boolean
) : ContainerViewHolderDelegate() {

    /**
     * Set from pickBackgroundColor, but applyStyle uses it as the position text colour. It stays
     * null until the first call to bind.
     */
    private var textColor: Int? = null

    /**
     * Compares driver and isFact but not position; isSameAs compares position alone.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is PredictionPositionItem)
                && other.driver == driver
                && other.isFact == isFact
    }

    override fun getLayout(): Int = R.layout.item_position_event

    override fun isSameAs(other: Item<*>): Boolean {
        return other is PredictionPositionItem
                && other.position == position
    }

    override fun bind(viewHolder: ContainerViewHolder, index: Int) {
        with(viewHolder.itemView) {
            textColor = pickBackgroundColor(context)
            context.let {
                this.findViewById<TextView>(R.id.tvPosition).text = position.toString()

                val ivAvatar = this.findViewById<ImageView>(R.id.ivSelectedDriver)
                ivAvatar.setImageRounding(driver?.image, R.dimen.small_round_radius)

                findViewById<ImageView>(R.id.ivSelectedDriver).visible()
                applyStyle(this)
            }
        }
    }

    /**
     * Fact slots and filled slots get white, and only an empty non-fact slot gets grey1. For
     * example, driver null and isFact false gives grey1.
     */
    private fun pickBackgroundColor(context: Context): Int {
        return when {
            isFact || driver != null -> {
                ContextCompat.getColor(context,
                        R.color.colorWhite)
            }
            else -> {
                ContextCompat.getColor(context,
                        R.color.colorGrey1)
            }
        }
    }

    /**
     * Because of the order of the when branches, isFact wins over a set driver. Together with
     * pickBackgroundColor, a fact slot gets a red background with a white number, a filled slot
     * gets grey1 with white, and an empty slot gets grey6 with grey1.
     */
    private fun applyStyle(containerView: View) {
        val bgColor =
                when {
                    isFact -> {
                        ContextCompat.getColor(containerView.context, R.color.colorElectricRed)
                    }
                    driver != null -> {
                        ContextCompat.getColor(containerView.context, R.color.colorGrey1)
                    }
                    else -> ContextCompat.getColor(containerView.context, R.color.colorGrey6)
                }

        // If textColor is still null, the number keeps whatever text colour it already has.
        textColor?.let { containerView.findViewById<TextView>(R.id.tvPosition).setTextColor(it) }
        // Tints the whole row's background drawable; SRC_ATOP keeps the drawable's shape while
        // applying bgColor.
        with(containerView.background) {
            colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
        }
    }


}
