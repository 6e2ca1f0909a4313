/*
 * Feeds a series leaderboard screen by loading members page by page through the PagedScreen base,
 * whose pager gives the next page number and holds the accumulated items. onLoad requests one page
 * of 25 using the current series page and filter. It then records the page info and appends the
 * members before updating the view.
 */
package com.valravel.mspredictor.di.main

import com.valravel.domain.model.leagues.Member
import com.valravel.domain.model.leagues.MembersList
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.presenter.base.PagedScreen
import app.media.applySingleSchedulers
import app.usecase.ProfileInteractor
import org.koin.core.inject

class SeriesLeaderboardPresenter : PagedScreen<Member>() {
    private val useCase by inject<ProfileInteractor>()
    private var page = -1
    private var filter = ""

    fun setPage(page: Int) {
        this.page = page
    }

    fun setFilter(filter: String?) {
        // A null filter is stored as an empty string, and the list is reloaded under the new
        // filter.
        this.filter = filter ?: ""
        reload()
    }

    override fun onLoad() {
        addDisposable {
            useCase.getSeriesLeaderboard(page, pager.nextPage, PAGE_SIZE, filter).applySingleSchedulers()
                .subscribeWith(object : BasePresenter.SingleViewObserver<MembersList>(viewState) {
                    override fun onSuccess(membersList: MembersList) {
                        pager.setPage(membersList)
                        pager.items.addAll(membersList.items)
                        // The label makes this call go to the presenter's viewState and not to any
                        // member of that name in the observer.
                        this@SeriesLeaderboardPresenter.viewState.updateItems(pager.items)
                        viewState.hideLoading()
                        viewState.hidePaginationLoading()
                    }
                })
        }
    }

    private companion object {
        const val PAGE_SIZE = 25
    }
}
