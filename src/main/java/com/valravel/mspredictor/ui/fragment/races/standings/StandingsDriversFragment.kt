/*
 * Shows a paged list of drivers on top of BaseListFragment. The injected presenter is handed to
 * the base class through createPresenter. Each list the presenter delivers is turned into
 * DriverItem rows in footerAdapter.
 */
package com.valravel.mspredictor.ui.fragment.races.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravel.domain.model.Driver
import com.valravel.mspredictor.R
import com.valravel.mspredictor.standings.items.DriverItem
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView
import com.valravel.mspredictor.presentation.presenter.races.detail.DriversStandingsPresenter
import com.valravel.mspredictor.ui.fragment.base.BaseListFragment

class StandingsDriversFragment : BaseListFragment<Driver>(), PaginatedView<Driver> {

    /**
     * Declared lateinit. It must be assigned before the base class calls createPresenter, or
     * reading it throws.
     */
    lateinit var _presenter: DriversStandingsPresenter

    override fun createPresenter(): PagedScreen<Driver> {
        return _presenter
    }

    override fun updateItems(items: List<Driver>) {
        // Section.update replaces the section's rows with exactly this list, so the list passed
        // must hold every driver to be shown, not only a new page.
        footerAdapter.update(items.map(::DriverItem))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_standings_list, container, false)

    override fun hasPagination() = true
}
