/*
 * One page of leagues with its current and last page numbers, plus the total and count values.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueListResponse(
    val items: List<LeagueResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int
)
