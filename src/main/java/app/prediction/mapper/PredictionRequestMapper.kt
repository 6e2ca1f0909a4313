/*
 * Moves Prediction objects between the domain model, the database entity DataPrediction and the
 * network request body. The two list conversions copy the same four fields in opposite directions,
 * so a round trip keeps raceId, position, driverId and events.
 */
package app.prediction.mapper

import com.valravel.data.api.request.prediction.PredictionRequest
import com.valravel.data.api.request.prediction.RacePredictionRequest
import com.valravel.data.db.entity.DataPrediction
import com.valravel.domain.model.predictions.Prediction

object PredictionRequestMapper {
    fun toDataPredictions(source: List<Prediction>): List<DataPrediction> {
        return source.map {
            DataPrediction(
                raceId = it.raceId,
                position = it.position,
                driverId = it.driverId,
                events = it.events
            )
        }
    }

    fun toDomainPredictions(source: List<DataPrediction>): List<Prediction> {
        return source.map {
            Prediction(
                raceId = it.raceId,
                position = it.position,
                driverId = it.driverId,
                events = it.events
            )
        }
    }

    /**
     * Wraps all predictions in one RacePredictionRequest; raceId is not part of each item, and
     * position is sent under the name place.
     */
    fun toRacePredictionRequest(source: List<Prediction>): RacePredictionRequest {
        return RacePredictionRequest(
            items = source.map {
                PredictionRequest(
                    driver = it.driverId,
                    events = it.events,
                    place = it.position
                )
            }
        )
    }
}
