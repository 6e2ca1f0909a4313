/*
 * Wraps a list of PredictionRequest entries under a single items field.
 */
package com.valravel.data.api.request.prediction

data class RacePredictionRequest(
    val items: List<PredictionRequest>
)
