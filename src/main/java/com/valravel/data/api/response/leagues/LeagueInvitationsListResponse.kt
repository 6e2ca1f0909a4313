/*
 * Holds a list of league invitations plus the integers current_page, last_page, total and count;
 * the adapter requires every field.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LeagueInvitationsListResponse(
    val items: List<LeagueInvitationResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int,
)
