/*
 * Holds one decoded team, where rank, points and image may be null.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamResponse(
    val id: Int,
    val name: String,
    val rank: Int?,
    val points: Int?,
    val image: ImageResponse?
)
