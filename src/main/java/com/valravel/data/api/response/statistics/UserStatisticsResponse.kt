/*
 * Holds the achievement count, read from the JSON key count_achievements.
 */
package com.valravel.data.api.response.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatisticsResponse(
        @Json(name = "count_achievements") val earnedAchievements: Int
)
