/*
 * Connects series-screen actions to the session interactor. It streams series info, counts
 * launches toward a rate dialog, joins leagues by invite code, refreshes the user, saves the
 * selected series and registers a device token. Each subscription is wrapped in addDisposable, so
 * the base presenter holds it. The seriesLoaded flag is shared by the series stream callbacks to
 * tell the first emission from later ones.
 */
package com.valravel.mspredictor.presenter

import app.usecase.SessionInteractor
import app.media.applyCompletableSchedulers
import app.media.applyObservableSchedulers
import app.media.applySingleSchedulers
import com.google.firebase.iid.FirebaseInstanceId
import com.valravel.domain.model.series.SeriesInfo
import com.valravel.domain.model.series.SeriesShort
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.presenter.base.BasePresenter.CompletableViewObserver
import com.valravel.mspredictor.presenter.base.BasePresenter.DisposableViewObserver
import com.valravel.mspredictor.presenter.base.BasePresenter.SingleViewObserver
import com.valravel.mspredictor.presenter2.SeriesView
import org.koin.core.inject
import timber.log.Timber

class SeriesDetailPresenter : BasePresenter<SeriesView>() {
    /**
     * Stays false until the current series stream has emitted once, and is reset on every
     * loadSeriesInfo call.
     */
    private var seriesLoaded = false


    private val useCase: SessionInteractor by inject()


    fun checkLaunchCount() {
        addDisposable {
            useCase.getFeedbackCount()
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<Int>(viewState) {
                    override fun onSuccess(i: Int) {
                        // With RATE_DIALOG_LAUNCH_COUNT at 3, a count of 2 submits 3. A count of 3
                        // shows the dialog and still submits 4. A count of 4 or more returns
                        // without submitting, so the dialog appears only at exactly 3.
                        if (i == RATE_DIALOG_LAUNCH_COUNT) {
                            viewState.showRateDialog()
                        } else if (i >= RATE_DIALOG_LAUNCH_COUNT) {
                            return
                        }
                        launchWithRetry(i + 1)
                    }

                    override fun onError(e: Throwable) {
                        // errors are ignored here
                    }
                })
        }
    }

    fun loadSeriesInfo() {
        addDisposable {
            // Reset before subscribing so that a reload shows the tab fragment again on its first
            // emission.
            seriesLoaded = false
            useCase.observeSeries()
                .applyObservableSchedulers()
                .subscribeWith(object : CompletableViewObserver<SeriesInfo>(viewState) {
                    override fun onNext(seriesInfo: SeriesInfo) {
                        viewState.showSeries(seriesInfo)

                        // Only the first emission shows the tab fragment; later ones just update
                        // the series.
                        if (!seriesLoaded) {
                            viewState.showTabFragment()
                        }

                        seriesLoaded = true
                    }

                    // Errors after the first emission are swallowed, so series data already on
                    // screen stays. Only an error before any data reaches the base handler.
                    override fun onError(e: Throwable) {
                        if (!seriesLoaded) {
                            super.onError(e)
                        }
                    }

                })
        }
    }

    /**
     * Success shows a toast with the joined league's name, and any failure shows a generic join
     * error.
     */
    fun joinLeague(inviteCode: String) {
        addDisposable {
            useCase.joinLeague(inviteCode)
                .applySingleSchedulers()
                .subscribe({ league ->
                    viewState.showJoinSuccessToast(league.name)
                }, {
                    viewState.showJoinError()
                })

        }
    }

    fun refreshUser() {
        addDisposable {
            useCase.checkLoggedIn()
                .applyCompletableSchedulers()
                .subscribeWith(object : DisposableViewObserver(viewState) {
                    override fun onComplete() {

                    }
                })
        }

    }

    fun updateSelectedSeries(series: SeriesShort) {
        addDisposable {
            useCase.saveSelectedSeries(series)
                .applyCompletableSchedulers()
                .subscribe()
        }
    }

    /**
     * Sends the count through submitFeedback, and both success and error are ignored.
     */
    private fun launchWithRetry(count: Int) {
        addDisposable {
            useCase.submitFeedback(count)
                .applyCompletableSchedulers()
                .subscribe({

                }, {
                    // errors are ignored
                })
        }
    }

    fun registerDeviceToken() {
        // Skips registration entirely when a device id is already stored.
        if (useCase.hasDeviceId()) {
            return
        }

        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        // The token arrives asynchronously. A failed task is ignored, and a null result saves a
        // null token.
        firebaseInstanceId.instanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val instantIdResult = task.result
                val deviceId = instantIdResult?.token
                Timber.d("device id: $deviceId")
                useCase.saveDeviceId(deviceId)

                // After the token is saved, resetDeviceId runs, and its completion needs no
                // handling here.
                addDisposable {
                    useCase.resetDeviceId()
                        .applyCompletableSchedulers()
                        .subscribeWith(object : DisposableViewObserver(viewState) {
                            override fun onComplete() {

                            }
                        })
                }
            }
        }
    }

    private companion object {
        /**
         * Launch count at which the rate dialog is shown.
         */
        private const val RATE_DIALOG_LAUNCH_COUNT = 3
    }
}
