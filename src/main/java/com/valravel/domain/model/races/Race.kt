/*
 * Describes a race and turns its calculated, allow and exist flags into a PredictionStatus. The
 * class is Serializable, and the neighbour race ids, circuit name, finish time and images may be
 * null.
 */
package com.valravel.domain.model.races

import com.valravel.domain.model.Country
import com.valravel.domain.model.Image
import com.valravel.domain.model.statistics.RaceStatistics
import java.io.Serializable

data class Race(
        val id: Int,
        val nextRace: Int?,
        val prevRace: Int?,
        val status: String,
        val name: String,
        val circuitName: String?,
        val seriesName: String,
        val isAllowMakePrediction: Boolean,
        val isPredictionExist: Boolean,
        val isCalculated: Boolean,
        val startAt: String,
        val finishedAt: String?,
        val qualificationAt: String,
        val statistics: RaceStatistics,
        val image: Image?,
        val country: Country,
        val circuitImage: Image?
) : Serializable {

    fun getPredictionStatus(): PredictionStatus {
        // Branches are checked in order, so isCalculated overrides the other two flags:
        // allow=true, exist=true, calculated=true gives PREDICTION_CALCULATED, not
        // EDIT_PREDICTION.
        return when {
            isCalculated -> PredictionStatus.PREDICTION_CALCULATED
            isAllowMakePrediction && !isPredictionExist -> PredictionStatus.MAKE_PREDICTION
            isAllowMakePrediction && isPredictionExist -> PredictionStatus.EDIT_PREDICTION
            // The else below is left only for allow=false and exist=false.
            !isAllowMakePrediction && isPredictionExist -> PredictionStatus.PREDICTION_EDIT_CLOSED
            else -> PredictionStatus.PREDICTION_CLOSED
        }
    }
}
