/*
 * Moshi generates the adapter that reads the items array of short series entries.
 */
package com.valravel.data.api.response.series

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesListResponse(
    val items: List<SeriesShortResponse>
)
