package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.ImageResponse

/**
 * What the full and the short league responses share.
 */
interface LeagueBaseResponse {
    val id: Int
    val name: String
    val image: ImageResponse?
    val type: String
}
