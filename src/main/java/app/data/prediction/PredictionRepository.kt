/*
 * Serves prediction data from two independent sources: remote calls on ApiService, whose
 * ServerResponse wrappers are unwrapped and converted to domain models by small private mapper
 * singletons, and local rows in PredictionDao, converted through PredictionRequestMapper. Each
 * method only builds and returns an Rx stream, and the work runs when a caller subscribes. The two
 * paths share no state, so submitting predictions leaves the stored rows untouched and updating
 * stored rows sends nothing to the server.
 */
package app.data.prediction

import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.prediction.PredictionResponse
import com.valravel.data.api.response.prediction.PredictionResultResponse
import com.valravel.data.api.response.prediction.events.EventsListResponse
import com.valravel.data.api.service.ApiService
import com.valravel.data.db.entity.DataPrediction
import com.valravel.data.db.prediction.PredictionDao
import app.prediction.mapper.EventMapper
import app.prediction.mapper.PredictionMapper
import app.prediction.mapper.PredictionRequestMapper
import app.prediction.mapper.PredictionResultMapper
import com.valravel.domain.model.Event
import com.valravel.domain.model.predictions.Prediction
import com.valravel.domain.model.predictions.PredictionData
import com.valravel.domain.model.predictions.RaceResults
import app.api.PredictionApi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class PredictionRepository(private val api: ApiService, private val predictionDao: PredictionDao) :
    PredictionApi {

    /**
     * Only response.data is converted and the rest of the wrapper is dropped; an error from the
     * call passes through map unchanged.
     */
    override fun getPrediction(raceId: Int, isSpecialEvent: Boolean): Single<PredictionData> {
        return api.getPredictionGrid(raceId, isSpecialEvent)
            .map(PredictionGridMapper.instance::convertPredictionGrid)
    }

    /**
     * Each item of the special-events response becomes an Event in the order received; an empty
     * items list gives an empty list.
     */
    override fun getAvailableRaces(): Single<List<Event>> {
        return api.getPredictionSpecialEvents()
            .map(SpecialEventsMapper.instance::convertSpecialEvents)
    }

    override fun getPredictionResult(seriesId: Int, raceId: Int): Single<RaceResults> {
        return api.getPredictionResult(seriesId, raceId)
            .map(PredictionResultResponseMapper.instance::convertPredictionResult)
    }

    /**
     * The request body is built as soon as this method is called, on the caller's thread, not when
     * the Completable is subscribed.
     */
    override fun submitPredictions(raceId: Int, storeData: List<Prediction>): Completable {
        return api.storePrediction(raceId, PredictionRequestMapper.toRacePredictionRequest(storeData))
    }

    /**
     * The seasonId is handed to the DAO as the race id; if the DAO's Maybe completes empty, map
     * never runs and the result stays empty.
     */
    override fun observePredictions(seasonId: Int): Maybe<List<Prediction>> {
        return predictionDao.getByRaceId(seasonId).map(RacePredictionMapper.instance::convertFromDatabase)
    }

    override fun updatePredictions(seasonId: Int, data: List<Prediction>): Completable {
        return predictionDao.insertAll(PredictionRequestMapper.toDataPredictions(data))
    }

    override fun deletePredictions(seasonId: Int): Completable {
        return predictionDao.deleteByRaceId(seasonId)
    }

    /**
     * A shared instance lets getPrediction pass a bound method reference to map without creating a
     * mapper per call.
     */
    private class PredictionGridMapper {

        fun convertPredictionGrid(response: ServerResponse<PredictionResponse>): PredictionData {
            return PredictionMapper.toPrediction(response.data)
        }

        companion object {
            val instance = PredictionGridMapper()
        }
    }

    private class PredictionResultResponseMapper {

        fun convertPredictionResult(response: ServerResponse<PredictionResultResponse>): RaceResults {
            return PredictionResultMapper.toPredictionResult(response.data)
        }

        companion object {
            val instance = PredictionResultResponseMapper()
        }
    }

    private class SpecialEventsMapper {

        fun convertSpecialEvents(response: ServerResponse<EventsListResponse>): List<Event> {
            return response.data.items.map(EventMapper::toEvent)
        }

        companion object {
            val instance = SpecialEventsMapper()
        }
    }

    private class RacePredictionMapper {

        fun convertFromDatabase(predictions: List<DataPrediction>): List<Prediction> =
            PredictionRequestMapper.toDomainPredictions(predictions)

        companion object {
            val instance = RacePredictionMapper()
        }
    }
}
