/*
 * Immutable prediction for one race and driver, with a nullable position and a list of Int event
 * values.
 */
package com.valravel.domain.model.predictions

data class Prediction constructor(
    val raceId: Int,
    val position: Int?,
    val driverId: Int,
    val events: List<Int>
)
