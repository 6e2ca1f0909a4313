package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Page fields may be null; items, total and count are required.
 */
@JsonClass(generateAdapter = true)
data class AchievementResponse(
    val items: List<AchievementItemResponse>,
    @Json(name = "current_page") val currentPage: Int?,
    @Json(name = "last_page") val lastPage: Int?,
    val total: Int,
    val count: Int
)
