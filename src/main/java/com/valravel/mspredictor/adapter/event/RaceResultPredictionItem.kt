/*
 * Draws a race result row that puts the predicted driver beside the actual one, each with events,
 * avatar and name, plus the place and any earned position points. The fact side is always bound.
 * The predict side is bound when present and made invisible otherwise. The predicted events strip
 * is coloured electric red on every bind, before the null check.
 */
package com.valravel.mspredictor.adapter.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.Position
import com.valravel.domain.model.predictions.DriverResult
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.invisible
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.EventsView
import com.valravel.mspredictor.ui.utils.views.PointsView

class RaceResultPredictionItem(
        private val resultData: DriverResult
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_race_result_prediction

    override fun bind(viewHolder: ContainerViewHolder, index: Int) {
        with(viewHolder.itemView) {

            // The colour is set even when no prediction exists; the container is then invisible,
            // so the colour only shows once a prediction is bound.
            findViewById<View>(R.id.containerPredict).findViewById<EventsView>(R.id.eventsView)
                    .also { eventsView ->
                        eventsView.eventBackgroundColor = ContextCompat.getColor(
                                context,
                                R.color.colorElectricRed
                        )
                    }
            resultData.predict?.let {
                val containerPredict = findViewById<View>(
                        R.id.containerPredict
                )
                containerPredict.visible()
                containerPredict.bindPredictEvents(it)
            } ?: findViewById<View>(R.id.containerPredict).invisible()
            findViewById<View>(R.id.containerFact).bindPredictEvents(resultData.fact)

            bindResultPoints(
                    this,
                    resultData
            )
        }
    }

    private fun bindResultPoints(
            view: View,
            resultData: DriverResult
    ) {

        with(view.findViewById<TextView>(R.id.tvPosition)) {
            // The place is printed as is, so 0 shows as "0", unlike the dash used by
            // RaceResultDriverItem.
            text = resultData.place.toString()
        }

        // Points are shown only when positive. Nothing here hides them again; unbind sets them
        // invisible.
        if (resultData.earnedPositionPoints > 0) {
            view.findViewById<PointsView>(R.id.pointsView).also {
                it.visible()
                it.points = resultData.earnedPositionPoints
            }
        }
    }

    /**
     * Shared by both columns: each container holds views with the same ids, so this one helper
     * fills either side from its Position.
     */
    private fun View.bindPredictEvents(predictPosition: Position) {

        findViewById<EventsView>(R.id.eventsView).setEvents(
                predictPosition.events
        )

        findViewById<ImageView>(R.id.ivDriverAvatar).also {
            it.setImageRounding(
                    value = predictPosition.driver.image
            )
        }

        findViewById<TextView>(R.id.tvDriverName).text = predictPosition.driver.displayName
    }

    override fun unbind(viewHolder: ContainerViewHolder) {
        super.unbind(viewHolder)

        with(viewHolder.itemView.findViewById<PointsView>(R.id.pointsView)) {
            invisible()
        }
    }
}
