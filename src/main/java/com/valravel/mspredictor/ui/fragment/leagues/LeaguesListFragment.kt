/*
 * Lists the leagues of one group, chosen by the leaguesGroup navigation argument, page by page
 * with a loading row at the end. The group goes to the presenter in onCreate; onViewCreated
 * attaches the list and calls loadInitial. Scrolling calls loadMore and refresh calls refresh.
 * Tapping a league navigates to it by id.
 */
package com.valravel.mspredictor.ui.fragment.leagues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.valravel.domain.model.leagues.League
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LeagueItem
import com.valravel.mspredictor.league.manage.LeaguesPresenter
import com.valravel.mspredictor.presentation.view.league.LeaguesView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.item.state.PaginationItem

class LeaguesListFragment : BaseRefreshableFragment(), LeaguesView {

    lateinit var presenter: LeaguesPresenter

    private val navArgs by navArgs<LeaguesListFragmentArgs>()

    private val leaguesSection = Section()
    private val loadingSection = Section()
    /**
     * Leagues come before the loading section, so the pagination row stays last; only LeagueItem
     * taps navigate.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(leaguesSection)
        add(loadingSection)
        setOnItemClickListener { item, _ ->
            if (item is LeagueItem) {
                findNavController().navigate(LeaguesFragmentDirections.actionToLeague(item.league.id))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before the view exists, so loadInitial in onViewCreated loads the chosen group.
        presenter.setGroupForLoad(navArgs.leaguesGroup)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_races, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rvItems).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LeaguesListFragment.adapter
        }
        super.onViewCreated(view, savedInstanceState)
        presenter.loadInitial()
    }

    override fun hasPagination(): Boolean = true

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        presenter.loadMore()
    }

    override fun refreshData() {
        presenter.refresh()
    }

    /**
     * Resets scroll state and removes every league row and the loading row.
     */
    override fun clearData() {
        resetScrollState()
        leaguesSection.clear()
        loadingSection.clear()
    }

    /**
     * Replaces the shown leagues with one row per league, in the given order; an empty list leaves
     * no league rows.
     */
    override fun showLeagues(leagues: List<League>) {
        leaguesSection.update(leagues.map { LeagueItem(it) })
    }

    /**
     * Update replaces the section's contents, so it holds at most one PaginationItem.
     */
    override fun showPaginationLoading() {
        loadingSection.update(listOf(PaginationItem()))
    }

    override fun hidePaginationLoading() {
        loadingSection.clear()
    }
}
