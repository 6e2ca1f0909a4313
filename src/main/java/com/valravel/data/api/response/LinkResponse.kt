/*
 * Holds three optional link strings, self, first and last, and any of them may be null.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkResponse(
    val self: String?,
    val first: String?,
    val last: String?
)
