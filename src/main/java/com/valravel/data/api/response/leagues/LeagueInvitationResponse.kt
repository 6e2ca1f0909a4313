/*
 * Holds one league invitation; only expired may be null, and is_new maps to isNew.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LeagueInvitationResponse(
    val id: Int,
    val league: LeagueResponse,
    val expired: String?,
    @Json(name = "is_new") val isNew: Boolean,
)
