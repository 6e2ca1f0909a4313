/*
 * Holds a required driver together with an optional position and an optional list of events.
 */
package com.valravel.data.api.response

import com.valravel.data.api.response.prediction.events.EventResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionResponse(
    val position: Int?,
    val driver: DriverResponse,
    val events: List<EventResponse>?
)
