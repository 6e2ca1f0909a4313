/*
 * Holds one league statistics JSON object; snake_case keys map through @Json names, and only
 * lastRaceCountry may be null or absent.
 */
package com.valravel.data.api.response.statistics

import com.valravel.data.api.response.CountryResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueStatisticsResponse(
	val points: Int,
	val rank: Int,
	@Json(name = "last_race_points")
	val lastRacePoints: Int,
	@Json(name = "last_race_rank")
	val lastRaceRank: Int,
	@Json(name = "last_race_country")
	val lastRaceCountry: CountryResponse?
)
