/*
 * Holds one bonus entry read from JSON, where points and name are required and image is optional.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusResponse(
    val points: Int,
    val name: String,
    val image: ImageResponse?
)
