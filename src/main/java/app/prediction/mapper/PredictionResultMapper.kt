/*
 * Builds RaceResults from a prediction result response, mapping the race, every driver result and
 * every bonus through their own mappers and copying the share link.
 */
package app.prediction.mapper

import app.data.mapper.RaceMapper
import com.valravel.data.api.response.prediction.PredictionResultResponse
import com.valravel.domain.model.predictions.RaceResults

object PredictionResultMapper {
    fun toPredictionResult(source: PredictionResultResponse) = RaceResults(
        race = RaceMapper.map(source.race),
        raceId = source.positions,
        driverResults = source.driverResults.map(DriverResultMapper::toDriverResult),
        bonuses = source.bonuses.map(BonusMapper::toBonus),
        shareLink = source.shareLink
    )
}
