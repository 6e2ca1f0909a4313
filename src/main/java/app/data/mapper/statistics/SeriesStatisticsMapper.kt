/*
 * Holds two converters from network statistics responses to domain models. fromNetwork passes
 * accuracy, points and rank by position, so their order must match the SeriesStatistics
 * constructor. userFromNetwork keeps only the earned achievements.
 */
package app.data.mapper.statistics

import com.valravel.data.api.response.statistics.SeriesStatisticsResponse
import com.valravel.data.api.response.statistics.UserStatisticsResponse
import com.valravel.domain.model.statistics.SeriesStatistics
import com.valravel.domain.model.statistics.UserStatistics

object SeriesStatisticsMapper {
    fun fromNetwork(
        source: SeriesStatisticsResponse
    ): SeriesStatistics {
        return SeriesStatistics(
            source.accuracy,
            source.points,
            source.rank
        )
    }

    fun userFromNetwork(source: UserStatisticsResponse) = UserStatistics(source.earnedAchievements)
}
