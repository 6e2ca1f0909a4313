/*
 * Holds the four basic league fields through LeagueBaseResponse overrides; image is the only
 * optional one.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueShortResponse(
    override val id: Int,
    override val name: String,
    override val image: ImageResponse?,
    override val type: String
) : LeagueBaseResponse
