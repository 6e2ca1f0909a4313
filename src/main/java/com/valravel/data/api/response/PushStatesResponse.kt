/*
 * Holds three Boolean push notification flags, each read from and written to its own snake_case
 * JSON key.
 */
package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushStatesResponse(
    @Json(name = "push_finish_calculation")
    val finishCalculation: Boolean,
    @Json(name = "push_league_invite")
    val leagueInvite: Boolean,
    @Json(name = "push_empty_prediction")
    val emptyPrediction: Boolean,
)
