/*
 * Describes a race as it comes from the API. Json annotations map snake_case keys to camelCase
 * properties, and statistics, image and country are nested objects.
 */
package com.valravel.data.api.response

import com.valravel.data.api.response.statistics.RaceStatisticsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * nextRace and prevRace are nullable Int links to other races. startAt, finishedAt and
 * qualificationAt are kept as raw strings, not parsed dates.
 */
@JsonClass(generateAdapter = true)
data class RaceResponse(
    val id: Int,
    @Json(name = "next_race") val nextRace: Int?,
    @Json(name = "prev_race") val prevRace: Int?,
    val status: String,
    val name: String,
    @Json(name = "circuit_name") val circuitName: String?,
    @Json(name = "series_name") val seriesName: String,
    @Json(name = "is_allow_make_prediction") val isAllowMakePrediction: Boolean?,
    @Json(name = "is_prediction_exist") val isPredictionExist: Boolean?,
    @Json(name = "is_calculated") val isCalculated: Boolean?,
    @Json(name = "started_at") val startAt: String,
    @Json(name = "finished_at") val finishedAt: String,
    @Json(name = "qualification_at") val qualificationAt: String,
    val statistics: RaceStatisticsResponse,
    val image: ImageResponse?,
    val country: CountryResponse,
    @Json(name = "circuit_image") val circuitImage: ImageResponse?,
)
