/*
 * Holds the three token fields of an access response, mapped from snake_case JSON keys.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsnGetAccessResponse(
    @Json(name = "token_type")
    val tokenType: String,
    @Json(name = "expires_in")
    val expiresIn: Long,
    @Json(name = "access_token")
    val accessToken: String,
)
