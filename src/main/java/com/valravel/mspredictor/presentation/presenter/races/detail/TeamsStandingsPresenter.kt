/*
 * Loads team standings page by page for a paginated view. Each request uses pager.nextPage and a
 * fixed page size, and each successful response is recorded in the pager and appended to its list.
 * The view is then updated with every team loaded so far.
 */
package com.valravel.mspredictor.presentation.presenter.races.detail

import app.media.applySingleSchedulers
import app.usecase.StandingsInteractor
import com.valravel.domain.model.Team
import com.valravel.domain.model.TeamList
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView
import org.koin.core.inject

class TeamsStandingsPresenter : PagedScreen<Team>() {

    private companion object {
        /**
         * This value is sent as the page size with pager.nextPage on every teams request.
         */
        private const val PAGE_SIZE = 25
    }

    private val api: StandingsInteractor by inject()

    override fun onLoad() {
        addDisposable {
            api.getTeams(pager.nextPage, PAGE_SIZE)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<TeamList>(viewState as PaginatedView) {

                    override fun onSuccess(teamsList: TeamList) {
                        pager.setPage(teamsList)
                        pager.items.addAll(teamsList.items)
                        (viewState as PaginatedView).updateItems(pager.items)
                        // Both indicators are hidden together, because this success path does not
                        // tell the first page apart from later ones.
                        viewState.hideLoading()
                        viewState.hidePaginationLoading()
                    }

                })
        }
    }
}
