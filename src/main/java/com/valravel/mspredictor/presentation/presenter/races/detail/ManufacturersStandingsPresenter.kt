/*
 * Loads manufacturer standings in pages of 25, requesting whatever page the pager reports as next.
 * On success the pager records the page, appends its manufacturers, and the view gets the full
 * accumulated list before both loading indicators are hidden.
 */
package com.valravel.mspredictor.presentation.presenter.races.detail

import app.media.applySingleSchedulers
import app.usecase.StandingsInteractor
import com.valravel.domain.model.races.Manufacturer
import com.valravel.domain.model.races.ManufacturersList
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView
import org.koin.core.inject

class ManufacturersStandingsPresenter : PagedScreen<Manufacturer>() {

    private companion object {
        private const val PAGE_SIZE = 25
    }

    private val api: StandingsInteractor by inject()

    override fun onLoad() {
        addDisposable {
            // pager.nextPage is read when the request is built. Only onSuccess is overridden, so
            // failures go through SingleViewObserver's own handling.
            api.getManufacturers(pager.nextPage, PAGE_SIZE)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<ManufacturersList>(viewState as PaginatedView) {

                    override fun onSuccess(manufacturersList: ManufacturersList) {
                        pager.setPage(manufacturersList)
                        // Append after setPage so the accumulated list keeps every earlier page in
                        // its original order.
                        pager.items.addAll(manufacturersList.items)
                        (viewState as PaginatedView).updateItems(pager.items)
                        viewState.hideLoading()
                        viewState.hidePaginationLoading()
                    }

                })

        }
    }
}
