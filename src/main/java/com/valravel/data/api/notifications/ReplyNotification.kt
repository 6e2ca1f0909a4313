/*
 * Carries a reply notification; its id maps to the JSON field reply_id.
 */
package com.valravel.data.api.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyNotification(
    @Json(name = "reply_id") override val id: Int,
) : Notification()
