/*
 * Loads a league's recent race results in pages of 25 and shows the growing list. RaceState holds
 * the received paging info and every loaded race. Each entry point calls fetchRaces, which appends
 * the response to that state and sends the full list to the view. setLeagueId must run first, or
 * -1 is sent.
 */
package com.valravel.mspredictor.league.manage

import com.valravel.domain.model.races.RacesList
import com.valravel.mspredictor.presentation.view.league.RaceListView
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.league.state.RaceState
import app.league.interactor.LeagueInteractor
import app.media.applySingleSchedulers
import org.koin.core.inject

class LeagueRacesPresenter : BasePresenter<RaceListView>() {

    private val useCase: LeagueInteractor by inject()

    private var leagueId: Int = -1

    private val pagingState = RaceState()

    fun setLeagueId(leagueId: Int) {
        this.leagueId = leagueId
    }

    fun loadFirstPage() {
        // Fetches only while pagingState.raceState is null.
        if (pagingState.raceState == null) {
            viewState.showLoading()
            fetchRaces()
        }
    }

    fun loadNextPage() {
        if (pagingState.hasMoreToLoad()) {
            // No pagination spinner is shown here, though onSuccess hides it.
            fetchRaces()
        }
    }

    private fun fetchRaces() {
        addDisposable {
            // The requested page number is pagingState.raceId plus one.
            useCase.fetchLeagueLastResults(leagueId, pagingState.raceId + 1, DEFAULT_SIZE)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<RacesList>(viewState) {
                    override fun onSuccess(racesList: RacesList) {
                        pagingState.items.addAll(racesList.items)
                        pagingState.setRaceState(racesList)
                        viewState.updateLastResults(pagingState.items)
                        viewState.hidePaginationLoading()
                        viewState.hideLoading()
                    }
                })
        }
    }

    fun refresh() {
        // The state is cleared before fetching because fetchRaces builds its page number from it.
        pagingState.clear()
        viewState.showLoading()
        fetchRaces()
    }

    private companion object {
        private const val DEFAULT_SIZE: Int = 25
    }
}
