/*
 * Holds one series as an id and a name, read by a Moshi-generated adapter.
 */
package com.valravel.data.api.response.series

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesShortResponse(
    val id: Int,
    val name: String
) : SeriesResponse
