/*
 * Holds a user's settings, decoded from JSON whose required push_states key maps to pushStates.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingsResponse(
    @Json(name = "push_states")
    val pushStates: PushStatesResponse
)
