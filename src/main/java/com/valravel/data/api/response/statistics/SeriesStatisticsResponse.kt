/*
 * Series statistics from the API; accuracy, points and rank are all required.
 */
package com.valravel.data.api.response.statistics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesStatisticsResponse(
    override val accuracy: Float,
    override val points: Int,
    val rank: Int
) : Statistics
