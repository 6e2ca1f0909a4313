/*
 * Moshi-generated adapter reads one page of series statistics along with its paging counters.
 */
package com.valravel.data.api.response.series

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesStatsListResponse(
    val items: List<SeriesStatsResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int
)
