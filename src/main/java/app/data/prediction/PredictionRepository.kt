package app.data.prediction

import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.prediction.PredictionResponse
import com.valravel.data.api.response.prediction.PredictionResultResponse
import com.valravel.data.api.response.prediction.events.EventsListResponse
import com.valravel.data.api.service.ApiService
import com.valravel.data.db.entity.PredictionEntity
import com.valravel.data.db.prediction.PredictionDao
import app.prediction.mapper.EventMapper
import app.prediction.mapper.PredictionMapper
import app.prediction.mapper.PredictionRequestMapper
import com.valravel.data.mapper.prediction.PredictionResultMapper
import com.valravel.domain.model.Event
import com.valravel.domain.model.prediction.Prediction
import com.valravel.domain.model.predictions.PredictionData
import com.valravel.domain.model.predictions.RaceResults
import app.api.PredictionApi
import d.a.b_2
import d.a.h_2
import d.a.u

class PredictionRepository(private val api: ApiService, private val predictionDao: PredictionDao) :
    PredictionApi {

    /**
     * isSpecialEvent is forwarded unchanged; only the data payload of the response reaches the
     * mapper.
     */
    override fun getPrediction(raceId: Int, isSpecialEvent: Boolean): u<PredictionData> {
        return api.getPredictionGrid(raceId, isSpecialEvent)
            .l(PredictionGridMapper.instance::convertPredictionGrid)
    }

    override fun getAvailableRaces(): u<List<Event>> {
        return api.getPredictionSpecialEvents()
            .l(SpecialEventsMapper.instance::convertSpecialEvents)
    }

    override fun getPredictionResult(seriesId: Int, raceId: Int): u<RaceResults> {
        return api.getPredictionResult(seriesId, raceId)
            .l(PredictionResultResponseMapper.instance::convertPredictionResult)
    }

    override fun submitPredictions(raceId: Int, storeData: List<Prediction>): b_2 {
        // The whole list goes in one request; raceId is passed separately and is not taken from
        // the predictions.
        return api.storePrediction(raceId, PredictionRequestMapper.toRacePredictionRequest(storeData))
    }

    override fun observePredictions(seasonId: Int): h_2<List<Prediction>> {
        // The seasonId value is what getByRaceId filters on; each emitted list of entities is
        // converted to domain predictions.
        return predictionDao.getByRaceId(seasonId).i(RacePredictionMapper.instance::convertFromDatabase)
    }

    override fun updatePredictions(seasonId: Int, data: List<Prediction>): b_2 {
        return predictionDao.insertAll(PredictionRequestMapper.toDataPredictions(data))
    }

    override fun deletePredictions(seasonId: Int): b_2 {
        return predictionDao.deleteByRaceId(seasonId)
    }

    /**
     * Mappers hold no state, so one shared instance serves every call and the bound method
     * reference points at it.
     */
    private class PredictionGridMapper {

        /**
         * Only response.data is converted; any other fields of the wrapper are dropped.
         */
        fun convertPredictionGrid(response: ServerResponse<PredictionResponse>): PredictionData {
            return PredictionMapper.fromNetwork(response.data)
        }

        companion object {
            val instance = PredictionGridMapper()
        }
    }

    private class PredictionResultResponseMapper {

        fun convertPredictionResult(response: ServerResponse<PredictionResultResponse>): RaceResults {
            return PredictionResultMapper.fromNetwork(response.data)
        }

        companion object {
            val instance = PredictionResultResponseMapper()
        }
    }

    private class SpecialEventsMapper {

        fun convertSpecialEvents(response: ServerResponse<EventsListResponse>): List<Event> {
            // Items keep server order; an empty item list yields an empty event list.
            return response.data.items.map(EventMapper::fromNetwork)
        }

        companion object {
            val instance = SpecialEventsMapper()
        }
    }

    private class RacePredictionMapper {

        fun convertFromDatabase(predictions: List<PredictionEntity>): List<Prediction> =
            PredictionRequestMapper.fromDatabase(predictions)

        companion object {
            val instance = RacePredictionMapper()
        }
    }
}
