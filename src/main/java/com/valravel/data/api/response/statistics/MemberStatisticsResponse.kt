/*
 * Holds a member's statistics; accuracy and points implement Statistics, rank is the only other
 * required field, and all others may be null.
 */
package com.valravel.data.api.response.statistics

import com.valravel.data.api.response.CountryResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberStatisticsResponse(
	override val accuracy: Float,
	override val points: Int,
	val bonuses: Int?,
	val rank: Int,
	@Json(name = "prev_rank")
	val prevRank: Int?,
	@Json(name = "last_race_points")
	val lastRacePoints: Int?,
	@Json(name = "last_race_rank")
	val lastRaceRank: Int?,
	@Json(name = "last_race_country")
	val lastRaceCountry: CountryResponse?
) : Statistics
