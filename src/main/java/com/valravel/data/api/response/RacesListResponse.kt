/*
 * Holds one page of races with its paging counts and optional links; @Json maps the snake_case
 * keys onto the properties.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RacesListResponse(
    val items: List<RaceResponse>,
    @field:Json(name = "current_page") val currentPage: Int,
    @field:Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int,

    @field:Json(name = "_links") val links: LinkResponse?,
)
