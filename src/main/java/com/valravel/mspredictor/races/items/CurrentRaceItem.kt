/*
 * Builds the featured row for one race in a Groupie list: three images, name, date, a countdown,
 * stats, and a prediction button whose look and state follow the race's prediction status. bind
 * fills the data views and wires both callbacks, then hands the status to applyPredictionStatus.
 * That method sets every status-dependent view to both shown and hidden states. Rows are recycled,
 * so no earlier bind's state can linger.
 */
package com.valravel.mspredictor.races.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.races.PredictionStatus
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.AccuracyView
import com.valravel.mspredictor.ui.utils.views.PointsView

/**
 * Both lambdas receive this item's race. btnAction fires from the prediction action container and
 * standingsAction fires from the standings text.
 */
class CurrentRaceItem(
    val race: Race,
    val btnAction: (race: Race) -> Unit,
    val standingsAction: (race: Race) -> Unit
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_current_race

    /**
     * Compares the whole race with equals, so any change in its data counts as new content and the
     * row is rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CurrentRaceItem
                && other.race == race
    }

    /**
     * Matches rows by race id alone, so a race whose details changed is updated in place rather
     * than treated as a new row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CurrentRaceItem
                && other.race.id == race.id
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {

            // The preview and the flag are rounded with different radius resources. The circuit
            // image below is loaded without rounding.
            GlideRequestsFactory
                .withView(this)
                .load(race.image?.defaultQuality)
                .intoWithRounding(findViewById(R.id.ivRacePreview), R.dimen.large_round_radius)

            GlideRequestsFactory
                .withView(this)
                .load(race.country.image?.defaultQuality)
                .intoWithRounding(findViewById(R.id.ivFlag), R.dimen.flag_round_radius)

            GlideRequestsFactory
                .withView(this)
                .load(race.circuitImage?.defaultQuality)
                .into(findViewById<ImageView>(R.id.ivCircuit))

            findViewById<TextView>(R.id.tvRaceName).text = race.name
            findViewById<TextView>(R.id.tvRaceDate).text =
                RaceDates.formatRaceDate(race.startAt)
            // The countdown runs to qualificationAt, not startAt. Whether it is shown at all is
            // decided in applyPredictionStatus.
            findViewById<TextView>(R.id.tvPredictUntil).text =
                RaceDates.timeUntil(context, race.qualificationAt)

            // toInt drops any fraction rather than rounding, so an accuracy of 87.9 would show as
            // 87.
            findViewById<AccuracyView>(R.id.accuracyView).accuracy =
                race.statistics.accuracy.toInt()

            findViewById<PointsView>(R.id.pointsView).points = race.statistics.points

            // This runs after the data is set and decides what is visible and whether the button
            // is enabled.
            applyPredictionStatus(this, race.getPredictionStatus())

            // The listeners are set again on every bind, replacing those of any earlier item that
            // used this recycled view.
            findViewById<TextView>(R.id.tvStandings)
                .setOnClickListener { standingsAction(race) }

            findViewById<ConstraintLayout>(R.id.containerPredictionAction).setOnClickListener {
                btnAction(race)
            }
        }
    }

    /**
     * Applies four independent switches on status: button background and label, pending text,
     * timer and countdown, and the points and accuracy block. Then it enables the button. For
     * example, EDIT_PREDICTION gives the edit background and the can-edit label, hides pending,
     * shows the timer and hides the stats.
     */
    private fun applyPredictionStatus(view: View, status: PredictionStatus) {

        view.apply {

            when (status) {
                PredictionStatus.MAKE_PREDICTION -> {
                    findViewById<ConstraintLayout>(R.id.containerPredictionAction).background =
                        resources.getDrawable(R.drawable.bg_current_race_predict, context.theme)
                    findViewById<TextView>(R.id.tvPredictAction).text =
                        context.getText(R.string.btn_prediction_state_predict)
                }
                PredictionStatus.EDIT_PREDICTION -> {
                    findViewById<ConstraintLayout>(R.id.containerPredictionAction).background =
                        resources.getDrawable(R.drawable.bg_current_race_edit_prediction, context.theme)
                    findViewById<TextView>(R.id.tvPredictAction).text =
                        context.getText(R.string.btn_prediction_state_can_edit)
                }
                // Both closed statuses share the view background. Only the label differs: view for
                // PREDICTION_EDIT_CLOSED and close for PREDICTION_CLOSED.
                PredictionStatus.PREDICTION_EDIT_CLOSED, PredictionStatus.PREDICTION_CLOSED -> {
                    findViewById<ConstraintLayout>(R.id.containerPredictionAction).background =
                        resources.getDrawable(R.drawable.bg_current_race_view_prediction, context.theme)
                    findViewById<TextView>(R.id.tvPredictAction).text =
                        context.getText(
                            if (status == PredictionStatus.PREDICTION_EDIT_CLOSED)
                                R.string.btn_prediction_state_view
                            else R.string.btn_prediction_state_close
                        )
                }
                PredictionStatus.PREDICTION_CALCULATED -> {
                    findViewById<ConstraintLayout>(R.id.containerPredictionAction).background =
                        resources.getDrawable(R.drawable.bg_current_race_view_result, context.theme)
                    findViewById<TextView>(R.id.tvPredictAction).text =
                        context.getText(R.string.btn_prediction_state_result)
                }
            }

            // The pending text appears only for the two closed statuses. Every other status hides
            // it.
            when (status) {
                PredictionStatus.PREDICTION_EDIT_CLOSED,
                PredictionStatus.PREDICTION_CLOSED -> {
                    findViewById<TextView>(R.id.tvPending).visible()
                }
                else -> {
                    findViewById<TextView>(R.id.tvPending).gone()
                }
            }

            // The timer and countdown are shown only while a prediction can still be made or
            // edited.
            when (status) {
                PredictionStatus.MAKE_PREDICTION,
                PredictionStatus.EDIT_PREDICTION -> {
                    findViewById<ImageView>(R.id.ivTimerIcon).visible()
                    findViewById<TextView>(R.id.tvPredictUntil).visible()
                }
                else -> {
                    findViewById<ImageView>(R.id.ivTimerIcon).gone()
                    findViewById<TextView>(R.id.tvPredictUntil).gone()
                }
            }

            // Stats appear only once results are calculated and the user had a prediction. A
            // calculated race with isPredictionExist false keeps the block hidden.
            when (status) {
                PredictionStatus.PREDICTION_CALCULATED -> {
                    if (race.isPredictionExist) {
                        findViewById<ConstraintLayout>(R.id.containerPointsAccuracy).visible()
                    } else {
                        findViewById<ConstraintLayout>(R.id.containerPointsAccuracy).gone()
                    }
                }
                else -> {
                    findViewById<ConstraintLayout>(R.id.containerPointsAccuracy).gone()
                }
            }

            // Only PREDICTION_CLOSED disables the container, so taps no longer reach btnAction.
            // PREDICTION_EDIT_CLOSED stays tappable, which fits its view label.
            findViewById<ConstraintLayout>(R.id.containerPredictionAction).isEnabled =
                status != PredictionStatus.PREDICTION_CLOSED
        }
    }

}
