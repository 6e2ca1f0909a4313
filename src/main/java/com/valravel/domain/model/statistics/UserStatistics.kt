/*
 * Serializable user statistics; the earned achievement count defaults to zero when omitted.
 */
package com.valravel.domain.model.statistics

import java.io.Serializable

data class UserStatistics(val earnedAchievements: Int = 0): Serializable
