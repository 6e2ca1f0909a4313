/*
 * Loads a race list for RacesView, choosing the source from the CalendarType fixed at
 * construction. subscribeRaces shows loading, runs the fetch through applySingleSchedulers and, on
 * success, hides loading and hands the list to the view; failures go to SingleViewObserver.
 * refresh simply repeats the same load.
 */
package com.valravel.mspredictor.presentation.presenter.races

import app.media.applySingleSchedulers
import app.usecase.RaceInteractor
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.races.RacesView
import io.reactivex.Single
import org.koin.core.inject

class CalendarPresenter(private val calendarType: CalendarType) : BasePresenter<RacesView>() {
    private val useCase: RaceInteractor by inject()

    private fun fetchRaces(): Single<List<Race>> = when (calendarType) {
        CalendarType.PAST -> useCase.getPastRaces()
        // UPCOMING asks for all races rather than a filtered upcoming list.
        CalendarType.UPCOMING -> useCase.getAllRaces()
    }

    fun subscribeRaces() {
        // Registered with addDisposable so the presenter's disposables can cancel the request.
        addDisposable {
            viewState.showLoading()
            fetchRaces()
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<List<Race>>(viewState) {
                    override fun onSuccess(races: List<Race>) {
                        viewState.hideLoading()
                        viewState.updateRaces(races)
                    }
                })
        }
    }

    fun refresh() {
        subscribeRaces()
    }
}
