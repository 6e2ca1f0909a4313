/*
 * Groups session actions for the current user across four repositories: finding the user, reading
 * series info, filling in default settings, logging out and querying user statistics. The user is
 * taken from the observed source first and the direct fetch second, and ensureUserDetails builds
 * on that lookup. Logout runs three clearing steps in a fixed order.
 */
package app.user.session

import app.api.SessionStore
import app.api.SettingsApi
import app.api.UserApi
import com.valravel.domain.repository.series.SeriesRepository
import com.valravel.domain.model.series.SeriesInfo
import com.valravel.domain.model.users.PushStates
import com.valravel.domain.model.users.User
import com.valravel.domain.model.users.UserSettings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class UserSessionInteractor(
    private val tokenRepository: SettingsApi,
    private val userRepository: UserApi,
    private val seriesDataRepository: SeriesRepository,
    private val deviceIdRepository: SessionStore
) {

    /**
     * Subscribes to the observed user first and turns to the direct fetch only if that completes
     * empty; if both are empty, the Single fails with NoSuchElementException.
     */
    fun fetchCurrentUser(): Single<User> =
        Maybe.concat(
            userRepository.observeCurrentUser(),
            userRepository.getCurrentUser()
        ).firstOrError()

    fun getSeriesInfo(): Maybe<SeriesInfo> =
        seriesDataRepository.observeSeriesInfo()

    // Users without settings get all push states enabled, which is stored back on the user.
    fun ensureUserDetails(): Single<UserSettings> =
        fetchCurrentUser()
            .map { user ->
                user.settings ?: UserSettings(PushStates(true, true, true)).also {
                    // The stored copy differs only in its settings, and these same settings are
                    // what the Single emits.
                    userRepository.saveUser(user.copy(settings = it))
                }
            }

    /**
     * A failure to clear the device cache is swallowed so the later steps still run; a failure in
     * clearClientData ends the chain before userRepository.logout runs.
     */
    fun logout(): Completable =
        deviceIdRepository
            .clearCache()
            .onErrorComplete()
            .andThen(tokenRepository.clearClientData())
            .andThen(userRepository.logout())

    fun filterUsers(isOnline: Boolean?, hasInvitations: Boolean?, notification: Boolean?, ids: List<Int>?): Single<UserSettings> =
        userRepository.getUserStatistics(isOnline, hasInvitations, notification, ids)
}
