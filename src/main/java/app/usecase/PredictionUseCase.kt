/*
 * Fetches one page of a client's last prediction results from PredictionResultsApi.
 */
package app.usecase

import app.api.PredictionResultsApi
import com.valravel.domain.model.races.RacesList
import io.reactivex.Single

class PredictionUseCase(private val repository: PredictionResultsApi){

    fun getLastResults(clientId: Int, page: Int, pageSize: Int): Single<RacesList> {
        return repository.getLastPredictionsResults(clientId, page, pageSize)
    }
}
