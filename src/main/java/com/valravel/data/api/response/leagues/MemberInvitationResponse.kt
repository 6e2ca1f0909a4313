/*
 * Holds one invited member read from JSON: id, username and statistics must be present, while
 * lang, country, avatar and role may be null or absent.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.CountryResponse
import com.valravel.data.api.response.ImageResponse
import com.valravel.data.api.response.LangResponse
import com.valravel.data.api.response.statistics.UserStatisticsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberInvitationResponse(
  val id: Int,
  val username: String,
  val lang: LangResponse?,
  val country: CountryResponse?,
  val avatar: ImageResponse?,
  val statistics: UserStatisticsResponse,
  val role: Int?
)
