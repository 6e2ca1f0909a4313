/*
 * Carries one integer, read from the JSON key android, as version.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVersionResponse(
    @Json(name = "android") val version: Int
)
