/*
 * Holds one user decoded by Moshi from JSON; statistics is required and non-null, while
 * notification, online, invitation, country, image and settings may be null.
 */
package com.valravel.data.api.response

import com.valravel.data.api.response.statistics.UserStatisticsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Java serialization of this object also writes its nested response objects.
 */
@JsonClass(generateAdapter = true)
data class UserResponse(
    val id: Int,
    val username: String,
    val notification: Boolean?,

    @field:Json(name = "is_online")
    val isOnline: Boolean?,

    @field:Json(name = "has_invitations")
    val hasInvitations: Boolean?,

    val country: CountryResponse?,
    val image: ImageResponse?,
    val statistics: UserStatisticsResponse,
    val settings: UserSettingsResponse?
) : Serializable
