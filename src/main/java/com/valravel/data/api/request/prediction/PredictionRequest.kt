/*
 * Carries one prediction as plain ints, and place may be null.
 */
package com.valravel.data.api.request.prediction

data class PredictionRequest(
    val driver: Int,
    val events: List<Int>,
    val place: Int?
)
