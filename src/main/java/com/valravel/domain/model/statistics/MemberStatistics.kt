/*
 * A member's standing: accuracy, bonuses, current and previous rank, and last-race results; not
 * Serializable, unlike the league statistics.
 */
package com.valravel.domain.model.statistics

import com.valravel.domain.model.Country

data class MemberStatistics (
    val accuracy: Float,
    val points: Int,
    val bonuses: Int,
    val rank: Int,
    val prevRank: Int,
    val lastRacePoints: Int,
    val lastRaceRank: Int,
    val lastRaceCountry: Country?,
    )
