/*
 * Token response holding access and refresh tokens, plus an expiry time computed once when the
 * object is built.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ClientDataResponse(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "expires_in") val expiresIn: Long? = null,
    @Json(name = "token_type") val tokenType: String? = null,
    @Json(name = "scope") val scope: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
) {
    /**
     * Adds expiresIn, unconverted, to the current epoch milliseconds at construction; a null
     * expiresIn counts as zero, so the value is just the current time.
     */
    val expireInDate: Long = (Date().time + (expiresIn ?: 0L))
}
