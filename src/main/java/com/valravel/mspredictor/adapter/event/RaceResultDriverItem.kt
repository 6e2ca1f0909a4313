/*
 * Shows one driver's race result row: the finishing place, a round avatar, the name, and two event
 * strips comparing the actual events with the predicted ones. bindEvents hides the whole events
 * block when neither side has events. Otherwise it shows each strip only if its own list is
 * non-empty. unbind undoes the hiding, so a recycled holder starts with the block visible.
 */
package com.valravel.mspredictor.adapter.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.Event
import com.valravel.domain.model.Position
import com.valravel.domain.model.predictions.DriverResult
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setCircleImage
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.EventsView

class RaceResultDriverItem(
        private val result: DriverResult
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_race_result_driver

    override fun bind(viewHolder: ContainerViewHolder, index: Int) {
        with(viewHolder.itemView) {

            bindEvents(this, result.fact, result.predict)

            // A place of 0 is shown as a dash instead of a number, while a place of 5 shows "5".
            findViewById<TextView>(R.id.tvPosition).text = if (result.place == 0) "-" else result.place.toString()

            val ivDriverAvatar = findViewById<ImageView>(R.id.ivDriverAvatar)
            ivDriverAvatar.setCircleImage(
                    value = result.fact.driver.image
            )

            findViewById<TextView>(R.id.tvDriverName).text = result.fact.driver.displayName
        }
    }

    private fun bindEvents(
            containerView: View,
            fact: Position,
            predict: Position?
    ) {
        // The predict check is true when predict is null or its events are null or empty, because
        // null != false evaluates to true. For example, empty fact events with a null predict hide
        // the block.
        if (fact.events.isEmpty() && (predict?.events?.isEmpty() != false)) {
            containerView.findViewById<ConstraintLayout>(
                    R.id.containerEvents
            ).gone()
        } else {
            val eventsFact =
                    containerView.findViewById<EventsView>(R.id.eventsViewFact)
            eventsFact.bindEventList(fact.events)

            val eventsPredict =
                    containerView.findViewById<EventsView>(R.id.eventsViewPredict)
            eventsPredict.bindEventList(predict?.events)
        }
    }

    private fun EventsView.bindEventList(events: List<Event>?) {
        if (events.isNullOrEmpty()) {
            gone()
        } else {
            visible()
            setEvents(events)
        }
    }

    override fun unbind(viewHolder: ContainerViewHolder) {
        super.unbind(viewHolder)
        // bind's else branch never shows containerEvents again, so this reset is what lets a
        // reused holder display events for the next row.
        viewHolder.itemView.findViewById<ConstraintLayout>(
                R.id.containerEvents
        ).visible()
    }


}
