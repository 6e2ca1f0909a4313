/*
 * Turns a member statistics response into the domain model. Accuracy, points and rank are copied
 * unchanged. Missing bonuses, previous rank, last-race points and last-race rank become 0, and an
 * absent last-race country stays null.
 */
package app.data.mapper.statistics

import app.data.mapper.CountryMapper
import com.valravel.data.api.response.statistics.MemberStatisticsResponse
import com.valravel.domain.model.statistics.MemberStatistics

object MemberStatisticsMapper {
    fun fromNetwork(
        source: MemberStatisticsResponse
    ): MemberStatistics {
        return MemberStatistics(
            accuracy = source.accuracy,
            points = source.points,
            bonuses = source.bonuses ?: 0,
            rank = source.rank,
            prevRank = source.prevRank ?: 0,
            lastRacePoints = source.lastRacePoints ?: 0,
            lastRaceRank = source.lastRaceRank ?: 0,
            lastRaceCountry = source.lastRaceCountry?.let { CountryMapper.map(it) }
        )
    }
}
