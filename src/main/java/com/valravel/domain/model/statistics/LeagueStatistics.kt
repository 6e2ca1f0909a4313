/*
 * Serializable league totals, plus the points, rank and optional country of the last race.
 */
package com.valravel.domain.model.statistics

import com.valravel.domain.model.Country
import java.io.Serializable

data class LeagueStatistics (
    val points: Int,
    val rank: Int,
    val lastRacePoints: Int,
    val lastRaceRank: Int,
    val lastRaceCountry: Country?,

): Serializable
