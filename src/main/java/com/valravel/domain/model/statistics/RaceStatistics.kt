/*
 * Serializable result for one race: accuracy as a Float, points, bonuses and rank.
 */
package com.valravel.domain.model.statistics

import java.io.Serializable

data class RaceStatistics (
    val accuracy: Float,
    val points: Int,
    val bonuses: Int,
    val rank: Int
    ) : Serializable
