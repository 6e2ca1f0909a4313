/*
 * Converts a prediction response into PredictionData, mapping the race with RaceMapper and every
 * position with PositionMapper while copying countPositions as is.
 */
package app.prediction.mapper

import app.data.mapper.PositionMapper
import app.data.mapper.RaceMapper
import com.valravel.data.api.response.prediction.PredictionResponse
import com.valravel.domain.model.predictions.PredictionData

object PredictionMapper {
    fun toPrediction(source: PredictionResponse) = PredictionData(
        race = RaceMapper.map(source.race),
        countPositions = source.countPositions,
        positions = source.positions.map(PositionMapper::map)
    )
}
