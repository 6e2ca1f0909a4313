/*
 * Builds a domain SeriesStats from a network response by copying id, name and slug as they are and
 * converting the nested statistics through SeriesStatisticsMapper.
 */
package app.data.mapper.series

import app.data.mapper.statistics.SeriesStatisticsMapper
import com.valravel.data.api.response.series.SeriesStatsResponse
import com.valravel.domain.model.series.SeriesStats

object SeriesStatsMapper {
    fun fromNetwork(
        source: SeriesStatsResponse
    ): SeriesStats {
        return SeriesStats(
            id = source.id,
            name = source.name,
            slug = source.slug,
            statistics = SeriesStatisticsMapper.fromNetwork(source.statistics)
        )
    }
}
