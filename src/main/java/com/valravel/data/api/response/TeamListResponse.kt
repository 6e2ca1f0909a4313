/*
 * Holds one page of teams decoded by Moshi from JSON, together with page counters, totals and
 * optional links.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamListResponse(
    val items: List<TeamResponse>,

    @field:Json(name = "current_page")
    val currentPage: Int,

    @field:Json(name = "last_page")
    val lastPage: Int,

    val total: Int,
    val count: Int,

    @field:Json(name = "_links")
    val links: LinkResponse?
)
