/*
 * Assembles the domain Race from a race API response, copying scalar fields and timestamps and
 * delegating statistics, country and images to their own mappers.
 */
package app.data.mapper

import app.data.mapper.statistics.RaceStatisticsMapper
import com.valravel.data.api.response.RaceResponse
import com.valravel.domain.model.races.Race

object RaceMapper {

    fun map(source: RaceResponse): Race {
        // The three prediction and calculation flags read as false when absent; the race image is
        // optional and is mapped only if present, while country and circuit image are always
        // passed to their mappers.
        return Race(
            id = source.id,
            nextRace = source.nextRace,
            prevRace = source.prevRace,
            status = source.status,
            name = source.name,
            circuitName = source.circuitName,
            seriesName = source.seriesName,
            isAllowMakePrediction = source.isAllowMakePrediction ?: false,
            isPredictionExist = source.isPredictionExist ?: false,
            isCalculated = source.isCalculated ?: false,
            startAt = source.startAt,
            finishedAt = source.finishedAt,
            qualificationAt = source.qualificationAt,
            statistics = RaceStatisticsMapper.fromNetwork(source.statistics),
            image = source.image?.let { ImageMapper.INSTANCE.map(it) },
            country = CountryMapper.map(source.country),
            circuitImage = ImageMapper.INSTANCE.map(source.circuitImage)
        )
    }

}
