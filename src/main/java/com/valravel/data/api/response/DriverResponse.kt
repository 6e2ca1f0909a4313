/*
 * Driver entry read from JSON, where id and both name fields are required and rank, points, image,
 * country and team name may be null.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverResponse(
    val id: Int,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "second_name")
    val secondName: String,
    val rank: Int?,
    val points: Int?,
    val image: ImageResponse?,
    val country: CountryResponse?,
    @Json(name = "team_name")
    val teamName: String?,
)
