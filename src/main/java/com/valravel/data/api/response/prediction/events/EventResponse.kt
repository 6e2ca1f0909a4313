/*
 * Describes one prediction event as Moshi reads it; the JSON key "event" fills enumName.
 */
package com.valravel.data.api.response.prediction.events

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EventResponse(
  @Json(name = "event")
  val enumName: String,
  val code: Int,
  val name: String,
  val image: ImageResponse,
)
