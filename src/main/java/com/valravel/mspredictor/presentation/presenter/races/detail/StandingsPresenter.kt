/*
 * Fetches a short standings summary of five entries and passes it to a StandingsView. The loading
 * state is shown while the request runs.
 */
package com.valravel.mspredictor.presentation.presenter.races.detail

import app.media.applySingleSchedulers
import app.usecase.StandingsInteractor
import com.valravel.domain.model.races.Standings
import com.valravel.mspredictor.e.c.standings.StandingsView
import com.valravel.mspredictor.presenter.base.BasePresenter
import org.koin.core.inject

class StandingsPresenter: BasePresenter<StandingsView>() {

    private companion object {
        private const val STANDINGS_COUNT = 5
    }

    private val api: StandingsInteractor by inject()

    fun loadStandings() {
        addDisposable {
            // The loading indicator is shown before the request starts and is hidden only in
            // onSuccess.
            viewState.showLoading()
            api.getStandings(STANDINGS_COUNT)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<Standings>(viewState) {

                    override fun onSuccess(standings: Standings) {
                        viewState.updateStandings(standings)
                        viewState.hideLoading()
                    }

                })
        }
    }

    /**
     * Reload simply repeats loadStandings, registering a new subscription each time.
     */
    fun reload() {
        loadStandings()
    }
}
