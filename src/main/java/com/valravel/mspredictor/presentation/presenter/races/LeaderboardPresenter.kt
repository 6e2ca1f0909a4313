package com.valravel.mspredictor.presentation.presenter.races

import app.media.applySingleSchedulers
import app.usecase.ProfileInteractor
import com.valravel.domain.model.leagues.Member
import com.valravel.domain.model.leagues.MembersList
import com.valravel.mspredictor.presenter.base.PagedScreen
import org.koin.core.inject

class LeaderboardPresenter : PagedScreen<Member>() {
    companion object {
        /**
         * Items requested per leaderboard page.
         */
        private const val PAGE_SIZE = 25
    }

    private val leaderboardUseCase: ProfileInteractor by inject()

    /**
     * Stays -1 until setRaceId is called; onLoad sends whatever value is set.
     */
    private var raceId: Int = -1
    private var searchQuery = ""

    /**
     * Set race id to load leaderboard
     * @param raceId race id
     */
    fun setRaceId(raceId: Int) {
        this.raceId = raceId
    }

    /**
     * Set search query
     */
    fun setSearchQuery(query: String?) {
        // Null is treated as an empty query; a pending load for the old query is dropped and
        // results reload with the new query.
        this.searchQuery = query ?: ""
        clearDisposables()
        this.reload()
    }

    override fun onLoad() {
        addDisposable {
            leaderboardUseCase.getRaceLeaderboard(
                this@LeaderboardPresenter.raceId,
                pager.nextPage,
                PAGE_SIZE, searchQuery
            ).applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<MembersList>(viewState) {
                    override fun onSuccess(membersList: MembersList) {
                        // The page must be recorded before the next onLoad reads pager.nextPage.
                        pager.setPage(membersList)
                        // Items accumulate across pages, and the view always gets the full list.
                        pager.items.addAll(membersList.items)
                        viewState.updateItems(pager.items)
                        viewState.hideLoading()
                        viewState.hidePaginationLoading()
                    }
                })
        }
    }
}
