/*
 * Holds an opponent's id, username and avatar image; none is nullable.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpponentResponse(
    val id: Int,
    val username: String,
    val avatar: ImageResponse
)
