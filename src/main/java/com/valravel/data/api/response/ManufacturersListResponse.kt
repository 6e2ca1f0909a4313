/*
 * Holds one page of manufacturers with its page position and counts, and two keys use snake_case
 * JSON names.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManufacturersListResponse(
    val items: List<ManufacturerResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int,
)
