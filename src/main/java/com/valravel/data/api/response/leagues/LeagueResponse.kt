/*
 * A single league as the API sends it. It fills the LeagueBaseResponse members id, name, image and
 * type, and adds description, member count, invite link, position, permissions and statistics.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.ImageResponse
import com.valravel.data.api.response.statistics.LeagueStatisticsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only image, inviteLink and statistics may be null. Every other property, including the nested
 * permissions object, must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class LeagueResponse(
    override val id: Int,
    override val name: String,
    override val image: ImageResponse?,
    override val type: String,
    val description: String,
    @Json(name = "count_members") val countMembers: Int,
    @Json(name = "invite_link") val inviteLink: String?,
    val position: Int,
    val permissions: LeaguePermissionsResponse,
    val statistics: LeagueStatisticsResponse?
) : LeagueBaseResponse
