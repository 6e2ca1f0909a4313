/*
 * Converts a league statistics response into the domain model, copying points, rank and last-race
 * points and rank as they are. The last-race country goes through CountryMapper only when present,
 * and a null country stays null.
 */
package app.data.mapper.statistics

import app.data.mapper.CountryMapper
import com.valravel.data.api.response.statistics.LeagueStatisticsResponse
import com.valravel.domain.model.statistics.LeagueStatistics

object LeagueStatisticsMapper {
    fun fromNetwork(
        source: LeagueStatisticsResponse
    ): LeagueStatistics {
        return LeagueStatistics(
            points = source.points,
            rank = source.rank,
            lastRacePoints = source.lastRacePoints,
            lastRaceRank = source.lastRaceRank,
            lastRaceCountry = source.lastRaceCountry?.let { CountryMapper.map(it) }
        )
    }
}
