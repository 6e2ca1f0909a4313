/*
 * Loads the race summary for RaceDetailsView, meaning the current race plus the past races, and
 * reloads it whenever the shared series subject emits. attachView subscribes to the injected
 * "SeriesSubject". Each emission clears the pending disposables and starts a fresh load, so only
 * the newest series' result reaches the view. detachView disposes that subscription. The last
 * successful summary is kept in raceData.
 */
package com.valravel.mspredictor.presentation.presenter.races

import app.media.applyObservableSchedulers
import app.media.applySingleSchedulers
import app.usecase.RaceInteractor
import com.valravel.domain.model.races.PredictionRacesData
import com.valravel.domain.model.series.SeriesShort
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.races.RaceDetailsView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import org.koin.core.inject
import org.koin.core.qualifier.named

class RacePresenter : BasePresenter<RaceDetailsView>() {

    /**
     * This subscription is kept outside getDisposables(), so clearDisposables in the series
     * callback leaves it running.
     */
    private var seriesDisposable: Disposable? = null
    /**
     * Null until the first successful load; loadRaceIfMissing reads it.
     */
    private var raceData: PredictionRacesData? = null

    private val raceUseCase: RaceInteractor by inject()
    private val seriesSubject: Subject<SeriesShort> by inject(named("SeriesSubject"))

    private fun loadRace() {
        viewState.showLoading()
        // Added to the shared disposables, so clearDisposables cancels a load that is still in
        // flight.
        getDisposables().add(
            raceUseCase.getRaceSummary()
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<PredictionRacesData>(viewState) {
                    override fun onSuccess(raceData: PredictionRacesData) {
                        this@RacePresenter.raceData = raceData
                        this@RacePresenter.viewState.showRaces(
                            raceData.currentRace,
                            raceData.pastRaces
                        )
                        this@RacePresenter.viewState.hideLoading()
                    }
                })
        )
    }

    fun reload() {
        viewState.showLoading()
        loadRace()
    }

    /**
     * This always reloads; the cached raceData only decides whether loading is shown first.
     */
    fun loadRaceIfMissing() {
        if (null == raceData) {
            viewState.showLoading()
        }
        loadRace()
    }

    override fun attachView(view: RaceDetailsView) {
        super.attachView(view)

        // Subscribed on every attach and disposed in detachView, so only one series subscription is
        // active per attachment.
        seriesDisposable = seriesSubject
            .applyObservableSchedulers()
            .subscribe(object : Consumer<SeriesShort> {
                override fun accept(t: SeriesShort?) {
                    // Cancels the load for the previous series so its result cannot arrive after
                    // the new one.
                    clearDisposables()
                    reload()
                }
            })

    }

    override fun detachView(view: RaceDetailsView) {
        super.detachView(view)

        // Not covered by super.detachView; without this the shared subject would keep calling into a
        // detached presenter.
        seriesDisposable?.dispose()
    }


}
