/*
 * Carries a race notification; its id maps to the JSON field race_id.
 */
package com.valravel.data.api.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaceNotification(
    @Json(name = "race_id") override val id: Int,
) : Notification()
