/*
 * Holds one page of users plus paging counters; its adapter requires all five JSON keys.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsersListResponse(
    val items: List<UserResponse>,
    @Json(name = "current_page")
    val currentPage: Int,
    @Json(name = "last_page")
    val lastPage: Int,
    val total: Int,
    val count: Int
)
