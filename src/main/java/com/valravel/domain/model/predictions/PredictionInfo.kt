/*
 * Combines prediction data with a list of events into one immutable value.
 */
package com.valravel.domain.model.predictions

import com.valravel.domain.model.Event

data class PredictionInfo constructor(
    val prediction: PredictionData,
    val events: List<Event>
)
