/*
 * Fetches a page of the user's achievements for one series and converts the response body into an
 * AchievementsList. The result flows through Single.map, so network errors reach subscribers
 * unchanged and the converter runs only on a successful response.
 */
package app.data.remote

import app.data.mapper.AchievementsListMapper
import app.api.ScoresApi
import com.valravel.data.api.response.AchievementResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.service.ApiService
import com.valravel.domain.model.AchievementsList
import io.reactivex.Single

class AchievementRepositoryImpl(private val api: ApiService) : ScoresApi {

    override fun getScores(page: Int, limit: Int, seriesId: Int): Single<AchievementsList> = api
        .getUserAchievementsList(page, limit, seriesId)
        .map(AchievementConverter::toDomain)

    private object AchievementConverter {
        /**
         * Converts the response to a domain object. [AchievementsList]
         */
        fun toDomain(it: ServerResponse<AchievementResponse>): AchievementsList {
            return AchievementsListMapper.INSTANCE.map(it.data)
        }
    }
}
