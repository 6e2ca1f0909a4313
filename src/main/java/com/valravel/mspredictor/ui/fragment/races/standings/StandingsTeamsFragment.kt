/*
 * Shows team standings as a paged list: the layout is inflated, the presenter held in _presenter
 * is handed to the base list fragment, and each list of teams it delivers is turned into TeamItem
 * rows for the footer adapter.
 */
package com.valravel.mspredictor.ui.fragment.races.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valravel.domain.model.Team
import com.valravel.mspredictor.R
import com.valravel.mspredictor.standings.items.TeamItem
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView
import com.valravel.mspredictor.presentation.presenter.races.detail.TeamsStandingsPresenter
import com.valravel.mspredictor.ui.fragment.base.BaseListFragment

class StandingsTeamsFragment : BaseListFragment<Team>(), PaginatedView<Team> {
    /**
     * hasPagination returns this value, so this screen always reports pagination as on.
     */
    private val supportsRefresh = true

    /**
     * Must be assigned before createPresenter runs, or reading this lateinit property throws.
     */
    lateinit var _presenter: TeamsStandingsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_standings_list, container, false)
    }

    override fun createPresenter(): PagedScreen<Team> = _presenter

    override fun updateItems(items: List<Team>) {
        // Each team becomes one TeamItem, and the order of the incoming list is kept.
        footerAdapter.update(items.map { TeamItem(it) })
    }

    override fun hasPagination(): Boolean = supportsRefresh
}
