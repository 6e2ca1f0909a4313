/*
 * Loads race results a page at a time from PredictionUseCase and sends the whole accumulated list
 * to ResultsView after each page. load, refresh and loadMore all end in fetchLastResults. refresh
 * first cancels pending requests and clears RaceState, and loadMore runs only while RaceState
 * allows it. setPage should be called before any load, since page starts at -1 and is sent with
 * every request.
 */
package com.valravel.mspredictor.di.main

import com.valravel.domain.model.races.RacesList
import com.valravel.mspredictor.state.RaceState
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.home.ResultsView
import app.media.applySingleSchedulers
import app.usecase.PredictionUseCase
import org.koin.core.inject

class LastResultsPresenter : BasePresenter<ResultsView>() {
    val useCase by inject<PredictionUseCase>()
    private var page = -1
    private val state = RaceState()

    fun setPage(page: Int) {
        this.page = page
    }

    fun loadMore() {
        if (!state.canLoadMore()) return
        viewState.showPaginationLoading()
        fetchLastResults()
    }

    fun refresh() {
        // Disposing first keeps a response still in flight from appending its races to the state
        // that is cleared next.
        clearDisposables()
        state.clear()
        viewState.showLoading()
        fetchLastResults()
    }

    fun load() {
        viewState.showLoading()
        fetchLastResults()
    }

    private fun fetchLastResults() {
        addDisposable {
            useCase.getLastResults(page, state.nextPageNumber, PAGE_SIZE).applySingleSchedulers()
                    .subscribeWith(object : BasePresenter.SingleViewObserver<RacesList>(viewState) {
                        override fun onSuccess(raceList: RacesList) {
                            viewState.hideLoading()
                            applyRaces(raceList)
                            viewState.updateResultsList(state.races)
                        }
                    })
        }
    }

    private fun applyRaces(pageInfo: RacesList) {
        state.setPageInfo(pageInfo)
        // Items are appended, not replaced, so after two pages of 25 the view receives all 50
        // races.
        state.races.addAll(pageInfo.items)
    }

    companion object {
        private const val PAGE_SIZE = 25
    }
}
