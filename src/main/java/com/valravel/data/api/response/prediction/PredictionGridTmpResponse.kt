/*
 * Models a prediction-grid payload in which every field is nullable, so any subset of type,
 * grid_items, race and statistic deserializes, with grid_items mapped to gridItems.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.RaceResponse
import com.valravel.data.api.response.statistics.UserStatisticsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionGridTmpResponse(
    val type: Int?,
    @Json(name = "grid_items") val gridItems: List<PredictionGridItemResponse>?,
    val race: RaceResponse?,
    val statistic: UserStatisticsResponse?
)
