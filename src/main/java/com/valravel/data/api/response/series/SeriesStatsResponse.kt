/*
 * Holds one series with its slug and a nested statistics object; Moshi generates the adapter.
 */
package com.valravel.data.api.response.series

import com.valravel.data.api.response.statistics.SeriesStatisticsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesStatsResponse(
    val id: Int,
    val name: String,
    val slug: String,
    val statistics: SeriesStatisticsResponse
)
