package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for the paged list of drivers.
 *
 * @property items The drivers on the requested page.
 * @property currentPage The page number this response represents.
 * @property lastPage The final page number.
 * @property total The total number of drivers.
 * @property count The number of items on this page.
 * @property links The optional `_links` group.
 */
@JsonClass(generateAdapter = true)
data class DriversListResponse(
    val items: List<DriverResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int,
    @Json(name = "_links") val links: LinkResponse?,
)
