/*
 * Collects session operations: version check, token and device-id state, feedback counts, league
 * joining and series selection. Most methods pass straight through to one repository.
 * observeSeries is the only method that combines two sources.
 */
package app.usecase

import app.api.LeagueApi
import app.api.NotificationsApi
import app.api.SessionStore
import app.api.SettingsApi
import app.api.UserApi
import app.api.VersionApi
import com.valravel.domain.repository.series.SeriesRemoteApi
import com.valravel.domain.repository.series.SeriesRepository
import com.valravel.domain.model.CheckVersion
import com.valravel.domain.model.series.SeriesShort
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.concurrent.Callable

class SessionInteractor(
    private val userRepository: UserApi,
    private val leaguesRepository: LeagueApi,
    private val tokenRepository: SettingsApi,
    private val versionRepository: VersionApi,
    private val deviceIdRepository: SessionStore,
    private val seriesDataRepository: SeriesRepository,
    private val seriesNetworkRepository: SeriesRemoteApi,
    private val feedbackRepository: NotificationsApi) {

    fun getVersionCheck() = versionRepository.checkVersion()

    /**
     * Emits true only when the stored client data has a non-null access token.
     */
    fun hasAccessToken() = tokenRepository.getClientData().map { it.accessToken != null }

    fun getFeedbackCount() = feedbackRepository.getUnreadCount()

    // Emits the stored series first, then the series loaded from the network after saving them
    fun observeSeries() = Maybe.concat(
        seriesDataRepository.observeSeriesInfo(),
        seriesNetworkRepository.fetchAvailableSeries().flatMapMaybe {
            // The value emitted second is read back from storage after updateSeriesList is given
            // the network list.
            seriesDataRepository.updateSeriesList(it)
            seriesDataRepository.observeSeriesInfo()
        }).toObservable()

    fun hasDeviceId() = deviceIdRepository.isLoggedIn()

    fun joinLeague(inviteCode: String) = leaguesRepository.joinByCode(inviteCode)

    /**
     * Example: server version 12 against current 11 gives true; equal versions give false.
     */
    fun isUpdateRequired(checkVersion: CheckVersion, currentVersion: Int) = checkVersion.version > currentVersion

    /**
     * The user value is discarded; errors from getCurrentUser pass through to the Completable.
     */
    fun checkLoggedIn() = userRepository.getCurrentUser().flatMapCompletable {
        Completable.fromCallable(Callable { true })
    }

    fun saveDeviceId(deviceId: String?) {
        // A null deviceId is passed to setToken as given.
        deviceIdRepository.setToken(deviceId)
    }

    fun resetDeviceId() = deviceIdRepository.logout()

    fun submitFeedback(feedbackId: Int) = feedbackRepository.markAsRead(feedbackId)

    /**
     * fromAction delays selectSeries until subscription.
     */
    fun saveSelectedSeries(series: SeriesShort) = Completable.fromAction {
        seriesDataRepository.selectSeries(series)
    }
}
