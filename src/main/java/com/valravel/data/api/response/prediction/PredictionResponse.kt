/*
 * Describes a prediction whose race, count_positions (mapped to countPositions) and positions list
 * are all required and non-null.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.PositionResponse
import com.valravel.data.api.response.RaceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionResponse(
    val race: RaceResponse,
    @Json(name = "count_positions") val countPositions: Int,
    val positions: List<PositionResponse>
)
