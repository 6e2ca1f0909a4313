/*
 * Models one achievement for Moshi; image may be null, and the JSON key is_earned maps to
 * isEarned.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementItemResponse(
    val id: Int,
    val title: String,
    val description: String,
    val image: ImageResponse?,
    val stacks: Int,
    @Json(name = "is_earned") val isEarned: Boolean
)
