/*
 * Lists a league's past races page by page, with a loading row after them while more are fetched.
 * The league id goes to the presenter in onCreate, onViewCreated attaches the list and loads the
 * first page, scrolling loads the next page and refresh reloads. Tapping a race opens that race's
 * member results and passes on the league id and current user id this screen received.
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
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LastResultItem
import com.valravel.mspredictor.league.manage.LeagueRacesPresenter
import com.valravel.mspredictor.presentation.view.league.RaceListView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.item.state.PaginationItem

class LeagueResultsFragment : BaseRefreshableFragment(), RaceListView {

    lateinit var presenter: LeagueRacesPresenter

    private val navArgs by navArgs<LeagueResultsFragmentArgs>()

    private val resultsSection = Section()
    private val loadingSection = Section()
    /**
     * Results come first and loading last, so the spinner row follows the races.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(resultsSection)
        add(loadingSection)
        setOnItemClickListener { item, _ ->
            if (item is LastResultItem) {
                findNavController().navigate(
                    LeagueResultsFragmentDirections.actionToLeagueRaceResults(navArgs.leagueId, navArgs.currentUserId, item.race)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onViewCreated calls loadFirstPage.
        presenter.setLeagueId(navArgs.leagueId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_races, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rvItems).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LeagueResultsFragment.adapter
        }
        super.onViewCreated(view, savedInstanceState)
        presenter.loadFirstPage()
    }

    override fun hasPagination(): Boolean = true

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        presenter.loadNextPage()
    }

    override fun refreshData() {
        presenter.refresh()
    }

    /**
     * Clears scroll state and both sections; the presenter's next updateLastResults fills the list
     * again.
     */
    override fun clearData() {
        resetScrollState()
        resultsSection.clear()
        loadingSection.clear()
    }

    /**
     * Each call replaces the whole result list with one row per race, in the presenter's order.
     */
    override fun updateLastResults(races: List<Race>) {
        resultsSection.update(races.map { LastResultItem(it) })
    }

    override fun showPaginationLoading() {
        loadingSection.update(listOf(PaginationItem()))
    }

    /**
     * Clearing removes the spinner row; when none is shown the call changes nothing.
     */
    override fun hidePaginationLoading() {
        loadingSection.clear()
    }
}
