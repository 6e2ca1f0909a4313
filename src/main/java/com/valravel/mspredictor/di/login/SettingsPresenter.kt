/*
 * Drives a notification settings screen. loadSeries fetches series info and shows it, and only
 * then loads the user's push states, so the view gets the series rows before their toggle states.
 * Each of the four public setters changes one setting by calling saveNotificationSettings with
 * that argument set and the rest null. Every successful save or load stores the returned push
 * states in settings. Save outcomes go to the caller's callbacks rather than to the view.
 */
package com.valravel.mspredictor.di.login

import com.valravel.domain.model.series.SeriesInfo
import com.valravel.domain.model.users.PushStates
import com.valravel.domain.model.users.UserSettings
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.e.c.notifications.NotificationsView
import app.media.applyMaybeSchedulers
import app.media.applySingleSchedulers
import app.user.session.UserSessionInteractor
import org.koin.core.inject

class SettingsPresenter : BasePresenter<NotificationsView>() {

    private val settingsUseCase: UserSessionInteractor by inject()
    /**
     * Holds the last push states returned by the interactor; it is null until loadUserSettings or
     * a save succeeds, and whichever of these finishes last overwrites it.
     */
    private var settings: PushStates? = null

    fun loadSeries() {
        addDisposable {
            // If the Maybe completes empty, onSuccess is not called, so loadUserSettings is never
            // reached in that case.
            settingsUseCase.getSeriesInfo()
                    .applyMaybeSchedulers()
                    .subscribeWith(object : MaybeViewObserver<SeriesInfo>(viewState) {
                        override fun onSuccess(seriesInfo: SeriesInfo) {
                            viewState.updateSeriesNotificationsViews(seriesInfo.series)
                            loadUserSettings()
                        }
                    })
        }
    }

    fun setAlertsEnabled(isEnabled: Boolean, onSuccessCallback: () -> Unit, onErrorCallback: () -> Unit) {
        // Only the enableAlerts slot is non-null here; the other setters fill a different single
        // slot in the same way.
        saveNotificationSettings(results = null, session = null, enableAlerts = isEnabled, subscribeTo = null, onSuccessCallback = onSuccessCallback, onErrorCallback = onErrorCallback)
    }

    fun setResultAlerts(isEnabled: Boolean, onSuccessCallback: () -> Unit, onErrorCallback: () -> Unit) {
        saveNotificationSettings(results = isEnabled, session = null, enableAlerts = null, subscribeTo = null, onSuccessCallback = onSuccessCallback, onErrorCallback = onErrorCallback)
    }

    fun setSessionAlerts(isEnabled: Boolean, onSuccessCallback: () -> Unit, onErrorCallback: () -> Unit) {
        saveNotificationSettings(results = null, session = isEnabled, enableAlerts = null, subscribeTo = null, onSuccessCallback = onSuccessCallback, onErrorCallback = onErrorCallback)
    }

    fun setSeriesSubscriptions(checkedIds: List<Int>, onSuccessCallback: () -> Unit, onErrorCallback: () -> Unit) {
        saveNotificationSettings(results = null, session = null, enableAlerts = null, subscribeTo = checkedIds, onSuccessCallback = onSuccessCallback, onErrorCallback = onErrorCallback)
    }

    private fun saveNotificationSettings(results: Boolean?, session: Boolean?, enableAlerts: Boolean?, subscribeTo: List<Int>?, onSuccessCallback: () -> Unit, onErrorCallback: () -> Unit) {
        addDisposable {
            // The four nullable values go straight to filterUsers; for example,
            // setResultAlerts(true, …) sends (true, null, null, null).
            settingsUseCase.filterUsers(results, session, enableAlerts, subscribeTo)
                    .applySingleSchedulers()
                    .subscribeWith(object : SingleViewObserver<UserSettings>(viewState) {
                        override fun onSuccess(userSettings: UserSettings) {
                            settings = userSettings.pushStates
                            onSuccessCallback()
                        }

                        override fun onError(throwable: Throwable) {
                            // super.onError runs first, so the base observer's handling still
                            // happens before the caller's error callback.
                            super.onError(throwable)
                            onErrorCallback()
                        }
                    })
        }
    }

    private fun loadUserSettings() {
        addDisposable {
            settingsUseCase.ensureUserDetails()
                    .applySingleSchedulers()
                    .subscribeWith(object : SingleViewObserver<UserSettings>(viewState) {
                        override fun onSuccess(userSettings: UserSettings) {
                            settings = userSettings.pushStates
                            // The view receives the field just assigned, so it shows the same
                            // states that later saves will replace.
                            viewState.updateNotificationsStates(settings)
                        }
                    })
        }
    }
}
