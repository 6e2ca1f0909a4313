/*
 * Race results as parsed from the API; all four fields are required.
 */
package com.valravel.data.api.response.statistics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaceStatisticsResponse(
    override val accuracy: Float,
    override val points: Int,
    val bonuses: Int,
    val rank: Int
) : Statistics
