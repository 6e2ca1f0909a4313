/*
 * Nullable push settings and an enabled series list; each Json annotation sets the snake_case key
 * the adapter reads and writes.
 */
package com.valravel.data.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushStatesRequest(
    @Json(name = "push_finish_calculation")
    val finishCalculation: Boolean?,
    @Json(name = "push_league_invite")
    val leagueInvite: Boolean?,
    @Json(name = "push_empty_prediction")
    val emptyPrediction: Boolean?,
    @Json(name = "enabled_series")
    val enabledSeries: List<Int>?
)
