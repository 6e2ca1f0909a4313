/*
 * Loads driver standings one page at a time from StandingsInteractor and feeds them to a paginated
 * view. Each successful page is merged into the pager's running list, so the view is redrawn with
 * every driver loaded so far.
 */
package com.valravel.mspredictor.presentation.presenter.races.detail

import app.media.applySingleSchedulers
import app.usecase.StandingsInteractor
import com.valravel.domain.model.Driver
import com.valravel.domain.model.DriversList
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView
import org.koin.core.inject

class DriversStandingsPresenter : PagedScreen<Driver>() {

    private companion object {
        private const val PAGE_SIZE = 25
    }

    private val api: StandingsInteractor by inject()

    override fun onLoad() {
        addDisposable {
            api.getDrivers(pager.nextPage, PAGE_SIZE)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<DriversList>(viewState as PaginatedView) {

                    override fun onSuccess(driversList: DriversList) {
                        pager.setPage(driversList)
                        // Items build up across calls, and updateItems receives the whole list
                        // rather than just this page. The cast fails if the view state is not a
                        // PaginatedView.
                        pager.items.addAll(driversList.items)
                        (viewState as PaginatedView).updateItems(pager.items)
                        viewState.hideLoading()
                        viewState.hidePaginationLoading()
                    }

                })

        }
    }
}
