/*
 * Fetches one page of scores for a series from ScoresApi.
 */
package app.usecase

import app.api.ScoresApi
import com.valravel.domain.model.AchievementsList
import io.reactivex.Single

class ResultsUseCase(private val repository: ScoresApi) {

    fun getResults(seriesId: Int, page: Int, pageSize: Int): Single<AchievementsList> {
        return repository.getScores(seriesId, page, pageSize)
    }
}
