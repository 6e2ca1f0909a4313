/*
 * Immutable per-driver outcome that pairs a nullable predicted position with the actual one, plus
 * place, points earned for position and events, gap, time, retirement, a close-range flag and
 * accuracy.
 */
package com.valravel.domain.model.predictions

import com.valravel.domain.model.Position

data class DriverResult constructor(
    val predict: Position?,
    val fact: Position,
    val place: Int,
    val earnedPositionPoints: Int,
    val earnedEventPoints: Int,
    val gap: String,
    val time: Int,
    val retired: Boolean,
    val closeRangePredict: Boolean,
    val accuracy: Float
)
