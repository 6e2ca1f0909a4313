/*
 * Copies accuracy, points, bonuses and rank from a race statistics response into the domain
 * RaceStatistics, with no defaults or conversion.
 */
package app.data.mapper.statistics

import com.valravel.data.api.response.statistics.RaceStatisticsResponse
import com.valravel.domain.model.statistics.RaceStatistics

object RaceStatisticsMapper {
    fun fromNetwork(
        source: RaceStatisticsResponse
    ): RaceStatistics {
        return RaceStatistics(
            accuracy = source.accuracy,
            points = source.points,
            bonuses = source.bonuses,
            rank = source.rank
        )
    }
}
