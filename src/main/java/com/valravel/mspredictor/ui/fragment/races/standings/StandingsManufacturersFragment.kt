/*
 * Shows a paged list of manufacturers on top of BaseListFragment. The injected presenter is handed
 * to the base class through createPresenter. Each delivered list is turned into ManufacturerItem
 * rows in footerAdapter.
 */
package com.valravel.mspredictor.ui.fragment.races.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravel.domain.model.races.Manufacturer
import com.valravel.mspredictor.R
import com.valravel.mspredictor.standings.items.ManufacturerItem
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView
import com.valravel.mspredictor.presentation.presenter.races.detail.ManufacturersStandingsPresenter
import com.valravel.mspredictor.ui.fragment.base.BaseListFragment

class StandingsManufacturersFragment : BaseListFragment<Manufacturer>(), PaginatedView<Manufacturer> {

    /**
     * Declared lateinit. It must be assigned before the base class calls createPresenter, which
     * returns it unchanged.
     */
    lateinit var _presenter: ManufacturersStandingsPresenter

    override fun createPresenter(): PagedScreen<Manufacturer> {
        return _presenter
    }

    override fun updateItems(items: List<Manufacturer>) {
        // Section.update replaces the section's rows with exactly this list, so the list must hold
        // every manufacturer to be shown.
        footerAdapter.update(items.map(::ManufacturerItem))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_standings_list, container, false)

    /**
     * Returns true so that the base class treats this screen as paginated.
     */
    override fun hasPagination() = true
}
