/*
 * Pairs a required driver with an optional place and optional points for one grid entry.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.DriverResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionGridItemResponse(
    val driver: DriverResponse,
    val place: Int?,
    val points: Int?,
)
