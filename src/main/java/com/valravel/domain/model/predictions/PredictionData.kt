/*
 * Immutable bundle of a race, a position count and a position list; the count is stored separately
 * and nothing checks it against the list size.
 */
package com.valravel.domain.model.predictions

import com.valravel.domain.model.Position
import com.valravel.domain.model.races.Race

data class PredictionData constructor(
    val race: Race,
    val countPositions: Int,
    val positions: List<Position>,
)
