/*
 * Holds one page of members plus integer paging fields; the @Json names map the snake_case keys
 * current_page and last_page.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembersListResponse(
    val items: List<MemberResponse>,
    @Json(name = "current_page")
    val currentPage: Int,
    @Json(name = "last_page")
    val lastPage: Int,
    val total: Int,
    val count: Int
)
