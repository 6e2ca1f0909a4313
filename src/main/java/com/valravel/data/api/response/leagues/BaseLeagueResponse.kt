/*
 * Holds one league as decoded from JSON. The adapter requires every field except logo and
 * position, which may be null.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseLeagueResponse(
    val id: Int,
    val name: String,
    val logo: ImageResponse?,
    val type: Int,
    val countMembers: Int,
    val isMember: Boolean,
    val position: Int?,
)
