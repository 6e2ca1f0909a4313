/*
 * Describes a scored prediction result, requiring a race, a position count, the driver results
 * read from grid, bonuses and a share_link string.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.RaceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionResultResponse(
    val race: RaceResponse,
    val positions: Int,
    @Json(name = "grid") val driverResults: List<DriverResultResponse>,
    val bonuses: List<BonusResponse>,
    @Json(name = "share_link") val shareLink: String
)
