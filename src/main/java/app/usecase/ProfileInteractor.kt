/*
 * Builds a user's profile and passes leaderboard queries straight to the user API. loadProfile
 * zips five requests and marks the profile as the viewer's own when the observed current user id
 * equals the loaded user's id. A null userId in getProfileForUser is first resolved to the current
 * user.
 */
package app.usecase

import app.api.UserApi
import com.valravel.domain.model.users.User
import com.valravel.domain.model.users.UserProfileInfo
import io.reactivex.Maybe
import io.reactivex.Single

class ProfileInteractor(private val repository: UserApi) {
    /**
     * The getter builds a new chain on each access, trying the observed user before requesting it.
     */
    private val currentUser: Single<User>
        get() = Maybe.concat(repository.observeCurrentUser(), repository.getCurrentUser())
            .firstOrError()

    private val currentUserId: Single<Int>
        get() = currentUser.map { it.id }

    private fun loadProfile(userId: Int, resultsCount: Int, achievementsCount: Int): Single<UserProfileInfo> {
        // The id falls back to -1 when no current user is observed, which makes the own-profile
        // flag false unless the loaded user's id is -1; any failing request fails the whole zip.
        return Single.zip(
            repository.observeCurrentUser().map { it.id }.switchIfEmpty(Single.just(-1)),
            repository.getUser(userId),
            repository.getLastPredictionsResults(userId, 1, resultsCount),
            repository.getUserAchievements(userId, 1, achievementsCount),
            repository.getSeries(userId)) {
            currentId, user, lastPredictions, achievements, seriesStats ->
                UserProfileInfo(user, lastPredictions, achievements, seriesStats, currentId == user.id)
        }
    }

    fun getRaceLeaderboard(id: Int, page: Int, pageSize: Int, query: String?) = repository.getRaceLeaderboard(id, page, pageSize, query)

    fun getSeriesLeaderboard(id: Int, page: Int, pageSize: Int, query: String?) = repository.getSeriesLeaderboard(id, page, pageSize, query)

    fun getProfileForUser(userId: Int?, resultsCount: Int, achievementsCount: Int): Single<UserProfileInfo> {
        val userIdSource = if (userId == null) currentUserId else Single.just(userId)
        return userIdSource.flatMap { loadProfile(it, resultsCount, achievementsCount) }
    }
}
