/*
 * Holds one league member read from JSON. The four permission flags map from the snake_case keys
 * given in @Json, and only id, username and statistics are non-nullable.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.CountryResponse
import com.valravel.data.api.response.ImageResponse
import com.valravel.data.api.response.statistics.MemberStatisticsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberResponse(
  val id: Int,
  val username: String,
  val country: CountryResponse?,
  val role: String?,
  @Json(name = "is_allowed_kick")
  val isAllowedKick: Boolean?,
  @Json(name = "is_allowed_promote")
  val isAllowedPromote: Boolean?,
  @Json(name = "is_allowed_demote")
  val isAllowedDemote: Boolean?,
  @Json(name = "is_manager")
  val isManager: Boolean?,
  val image: ImageResponse?,
  val statistics: MemberStatisticsResponse
)
