/*
 * Describes one driver's outcome in a prediction result: an optional predicted position, a
 * required actual one, points earned, timing and accuracy, mapped from snake_case JSON keys.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.PositionResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverResultResponse(
    val predict: PositionResponse?,
    val fact: PositionResponse,
    val place: Int,
    @Json(name = "earned_position_points") val earnedPositionPoints: Int,
    @Json(name = "earned_event_points") val earnedEventPoints: Int,
    val gap: String,
    val time: Int,
    val retired: Boolean,
    @Json(name = "close_range_predict") val closeRangePredict: Boolean,
    val accuracy: Float,
)
