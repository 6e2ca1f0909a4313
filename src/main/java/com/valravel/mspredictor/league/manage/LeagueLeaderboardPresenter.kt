/*
 * Fetches a league's leaderboard page by page, filtered by optional search text. Each page is
 * appended to the pager's items, and the whole list goes to the view. setLeagueId must be called
 * before loading, or requests carry -1. Changing the search query drops the running request and
 * starts over through reload.
 */
package com.valravel.mspredictor.league.manage

import com.valravel.domain.model.leagues.Member
import com.valravel.domain.model.leagues.MembersList
import com.valravel.mspredictor.presenter.base.BasePresenter.SingleViewObserver
import com.valravel.mspredictor.presenter.base.PagedScreen
import app.league.interactor.LeagueInteractor
import app.media.applySingleSchedulers
import org.koin.core.inject

class LeagueLeaderboardPresenter : PagedScreen<Member>() {

    private companion object {
        /**
         * Page size for every leaderboard request.
         */
        private const val DEFAULT_SIZE: Int = 25
    }

    private val useCase: LeagueInteractor by inject()

    private var leagueId: Int = -1
    private var searchQuery: String = ""

    fun setLeagueId(leagueId: Int) {
        this.leagueId = leagueId
    }

    fun setSearchQuery(query: String?) {
        // A null query is stored as an empty string, and each change drops a pending load and
        // restarts loading through reload.
        this.searchQuery = query ?: ""
        clearDisposables()
        reload()
    }

    override fun onLoad() {
        addDisposable {
            useCase.fetchLeagueLeaderboard(leagueId, pager.nextPage, DEFAULT_SIZE, searchQuery)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<MembersList>(viewState) {
                    override fun onSuccess(membersList: MembersList) {
                        // The page info is recorded before the items are appended, and the view
                        // receives the full accumulated list, not just this page.
                        pager.setPage(membersList)
                        pager.items.addAll(membersList.items)
                        viewState.updateItems(pager.items)
                        viewState.hideLoading()
                        viewState.hidePaginationLoading()
                    }
                })
        }
    }
}
