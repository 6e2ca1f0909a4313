/*
 * One page of events plus its paging counters; Moshi maps the current_page and last_page keys to
 * camelCase properties.
 */
package com.valravel.data.api.response.prediction.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EventsListResponse(
  val items: List<EventResponse>,
  @Json(name = "current_page")
  val currentPage: Int,
  @Json(name = "last_page")
  val lastPage: Int,
  val total: Int,
  val count: Int,
)
