/*
 * Aggregates a user, their last results, achievements and per-series statistics with an
 * isCurrentUser flag into one immutable profile value.
 */
package com.valravel.domain.model.users

import com.valravel.domain.model.AchievementsList
import com.valravel.domain.model.races.RacesList
import com.valravel.domain.model.series.SeriesStats

data class UserProfileInfo constructor(
    val user: User,
    val lastResults: RacesList,
    val achievements: AchievementsList,
    val seriesStatistics: List<SeriesStats>,
    val isCurrentUser: Boolean
)
