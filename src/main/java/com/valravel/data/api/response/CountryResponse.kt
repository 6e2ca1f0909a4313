/*
 * Country entry with required id, name and code and an optional image.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryResponse(
    val id: Int,
    val name: String,
    val code: String,
    val image: ImageResponse?
)
