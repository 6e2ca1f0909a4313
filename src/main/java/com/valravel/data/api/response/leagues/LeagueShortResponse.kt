package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.JsonClass

/**
 * Only image may be null or absent; id, name and type are required.
 */
@JsonClass(generateAdapter = true)
data class LeagueShortResponse(
    val id: Int,
    val name: String,
    val image: ImageResponse?,
    val type: String
) : LeagueBaseResponse
