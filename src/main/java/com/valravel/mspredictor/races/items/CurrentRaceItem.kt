package com.valravel.mspredictor.races.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.races.PredictionStatus
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.GlideApp
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.AccuracyView
import com.valravel.mspredictor.ui.utils.views.PointsView

/**
 * Card for the current race. btnAction and standingsAction receive this item's race on each tap.
 */
class CurrentRaceItem(
    val race: Race,
    val btnAction: (race: Race) -> Unit,
    val standingsAction: (race: Race) -> Unit
) : b_2() {

    override fun j(): Int = R.layout.item_current_race

    override fun m(other: h_2<*>): Boolean {
        return other is CurrentRaceItem
                && other.race == race
    }

    override fun q(other: h_2<*>): Boolean {
        return other is CurrentRaceItem
                && other.race.id == race.id
    }

    override fun b(viewHolder: a_2, position: Int) {
        with(viewHolder.a) {

            GlideApp
                .with(this)
                .load(race.image?.defaultQuality)
                .intoWithRounding(findViewById(ViewIds.ivRacePreview), R.dimen.large_round_radius)

            GlideApp
                .with(this)
                .load(race.country.image?.defaultQuality)
                .intoWithRounding(findViewById(ViewIds.ivFlag), R.dimen.flag_round_radius)

            GlideApp
                .with(this)
                .load(race.circuitImage?.defaultQuality)
                .into(findViewById<ImageView>(ViewIds.ivCircuit))

            findViewById<TextView>(ViewIds.tvRaceName).text = race.name
            findViewById<TextView>(ViewIds.tvRaceDate).text =
                RaceDates.formatRaceDate(race.startAt)
            // The countdown runs to qualificationAt, not startAt.
            findViewById<TextView>(ViewIds.tvPredictUntil).text =
                RaceDates.timeUntil(context, race.qualificationAt)

            // If accuracy is fractional, toInt() truncates it, so 87.9 shows as 87.
            findViewById<AccuracyView>(ViewIds.accuracyView).accuracy =
                race.statistics.accuracy.toInt()

            findViewById<PointsView>(ViewIds.pointsView).points = race.statistics.points

            // Runs after the common fields. Every status branch overwrites both the background and
            // the label, so neither carries over from a reused view.
            applyPredictionStatus(this, race.predictionStatus)

            // setOnClickListener replaces any listener left by an earlier bind, so a reused view
            // calls back with this race.
            findViewById<TextView>(ViewIds.tvStandings)
                .setOnClickListener { standingsAction(race) }

            findViewById<ConstraintLayout>(ViewIds.containerPredictionAction).setOnClickListener {
                btnAction(race)
            }
        }
    }

    /**
     * Maps the status to the action button's look, the pending label, the countdown and the
     * results block.
     */
    private fun applyPredictionStatus(view: View, status: PredictionStatus) {

        view.apply {

            when (status) {
                PredictionStatus.MAKE_PREDICTION -> {
                    // getDrawable with the context theme resolves any theme attributes the
                    // drawable refers to.
                    findViewById<ConstraintLayout>(ViewIds.containerPredictionAction).background =
                        resources.getDrawable(R.drawable.bg_current_race_predict, context.theme)
                    findViewById<TextView>(ViewIds.tvPredictAction).text =
                        context.getText(R.string.btn_prediction_state_predict)
                }
                PredictionStatus.EDIT_PREDICTION -> {
                    findViewById<ConstraintLayout>(ViewIds.containerPredictionAction).background =
                        resources.getDrawable(R.drawable.bg_current_race_edit_prediction, context.theme)
                    findViewById<TextView>(ViewIds.tvPredictAction).text =
                        context.getText(R.string.btn_prediction_state_can_edit)
                }
                // Both closed states share one background, and only the label differs.
                PredictionStatus.PREDICTION_EDIT_CLOSED, PredictionStatus.PREDICTION_CLOSED -> {
                    findViewById<ConstraintLayout>(ViewIds.containerPredictionAction).background =
                        resources.getDrawable(R.drawable.bg_current_race_view_prediction, context.theme)
                    findViewById<TextView>(ViewIds.tvPredictAction).text =
                        context.getText(
                            if (status == PredictionStatus.PREDICTION_EDIT_CLOSED)
                                R.string.btn_prediction_state_view
                            else R.string.btn_prediction_state_close
                        )
                }
                PredictionStatus.PREDICTION_CALCULATED -> {
                    findViewById<ConstraintLayout>(ViewIds.containerPredictionAction).background =
                        resources.getDrawable(R.drawable.bg_current_race_view_result, context.theme)
                    findViewById<TextView>(ViewIds.tvPredictAction).text =
                        context.getText(R.string.btn_prediction_state_result)
                }
            }

            // Pending is shown for both closed states and hidden for every other status, including
            // after calculation.
            when (status) {
                PredictionStatus.PREDICTION_EDIT_CLOSED,
                PredictionStatus.PREDICTION_CLOSED -> {
                    findViewById<TextView>(ViewIds.tvPending).visible()
                }
                else -> {
                    findViewById<TextView>(ViewIds.tvPending).gone()
                }
            }

            // The deadline text and timer icon are visible only while a prediction can still be
            // made or edited.
            when (status) {
                PredictionStatus.MAKE_PREDICTION,
                PredictionStatus.EDIT_PREDICTION -> {
                    findViewById<ImageView>(ViewIds.ivTimerIcon).visible()
                    findViewById<TextView>(ViewIds.tvPredictUntil).visible()
                }
                else -> {
                    findViewById<ImageView>(ViewIds.ivTimerIcon).gone()
                    findViewById<TextView>(ViewIds.tvPredictUntil).gone()
                }
            }

            // Results appear only when the prediction is calculated and the user has a prediction.
            when (status) {
                PredictionStatus.PREDICTION_CALCULATED -> {
                    if (race.isPredictionExist) {
                        findViewById<ConstraintLayout>(ViewIds.containerPointsAccuracy).visible()
                    }
                }
                else -> {
                    findViewById<ConstraintLayout>(ViewIds.containerPointsAccuracy).gone()
                }
            }

            // Only PREDICTION_CLOSED disables the button. PREDICTION_EDIT_CLOSED stays tappable so
            // the prediction can still be viewed.
            findViewById<ConstraintLayout>(ViewIds.containerPredictionAction).isEnabled =
                status != PredictionStatus.PREDICTION_CLOSED
        }
    }

}
