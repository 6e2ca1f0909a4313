/*
 * Loads a league's member ranking for one season in pages of 25 and shows the growing list.
 * pagingState holds the received ranking and every loaded item. The first-page, next-page and
 * refresh calls all go through fetchMembers, which appends each response to that state.
 * setLeagueAndSeason must run first, or -1 is sent for both ids.
 */
package com.valravel.mspredictor.league.manage

import com.valravel.domain.model.leagues.MembersList
import com.valravel.mspredictor.presentation.view.league.LeagueListView
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.league.state.LeagueRankingState
import app.league.interactor.LeagueInteractor
import app.media.applySingleSchedulers
import org.koin.core.inject

class LeagueMembersPresenter : BasePresenter<LeagueListView>() {

    private val useCase: LeagueInteractor by inject()

    private val pagingState = LeagueRankingState()


    private var leagueId: Int = -1
    private var seasonId: Int = -1

    fun setLeagueAndSeason(leagueId: Int, seasonId: Int) {
        this.leagueId = leagueId
        this.seasonId = seasonId
    }

    fun loadFirstPage() {
        // Skips the request once a ranking has been stored, so repeated calls don't reload.
        if (pagingState.ranking == null) {
            viewState.showLoading()
            fetchMembers()
        }
    }

    private fun fetchMembers() {
        addDisposable {
            // The requested page is pagingState.leagueId plus one, read from the state at the
            // moment of the call.
            useCase.fetchLeagueStats(leagueId, seasonId, pagingState.leagueId + 1, DEFAULT_SIZE)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<MembersList>(viewState) {
                    override fun onSuccess(membersList: MembersList) {
                        pagingState.setRanking(membersList)
                        pagingState.items.addAll(membersList.items)
                        viewState.updateLastResults(pagingState.items)
                        viewState.hideLoading()
                        viewState.hidePaginationLoading()
                    }
                })
        }
    }

    fun loadNextPage() {
        if (pagingState.hasMoreToLoad()) {
            // Shows the small pagination spinner rather than the full loading view; onSuccess
            // hides both.
            viewState.showPaginationLoading()
            fetchMembers()
        }
    }

    fun refresh() {
        viewState.showLoading()
        // The state is cleared before fetching because fetchMembers reads its page number from it.
        pagingState.clear()
        fetchMembers()
    }

    private companion object {
        private const val DEFAULT_SIZE: Int = 25
    }
}
