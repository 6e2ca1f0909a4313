/*
 * Shows a paged list of one user's past races, driven by LastResultsPresenter through ResultsView
 * callbacks. The user id and username come from navigation arguments: onCreate passes the id to
 * the presenter through setPage, and onViewCreated uses the username in the title before it calls
 * load. A GroupAdapter holds a results section and a loading section, in that order, so the
 * loading item stays below the races. Refresh clears the scroll state and both sections, and
 * loading more calls presenter.loadMore. Tapping a race opens its prediction result for the same
 * user.
 */
package com.valravel.mspredictor.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.Section

import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.di.main.LastResultsPresenter
import com.valravel.mspredictor.home.ResultsView
import com.valravel.mspredictor.adapter.results.RaceItem
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.fragment.predictors.PredictionResultFragmentArgs

class LastResultsFragment : BaseRefreshableFragment(), ResultsView {

    lateinit var presenter: LastResultsPresenter

    override fun hasPagination(): Boolean = true

    private val resultsAdapter = Section()
    private val loadingAdapter = Section()
    /**
     * The sections are added in a fixed order, so the loading footer always renders after the race
     * items.
     */
    private val adapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
        add(resultsAdapter)
        add(loadingAdapter)
        // Only RaceItem clicks navigate; clicks on the pagination item are ignored.
        setOnItemClickListener(com.xwray.groupie.OnItemClickListener { item, _ ->
            when (item) {
                is RaceItem -> navigateToPrediction(item.race)
            }
        })
    }

    /**
     * Holds the navigation arguments; id and username are read from it.
     */
    private val viewModel: LastResultsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_last_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the adapter and layout manager to rvItems before the base class's onViewCreated
        // runs.
        setupScrollListener()
        super.onViewCreated(view, savedInstanceState)
        setActivityTitleText(getString(R.string.title_last_results_template, viewModel.username))
        presenter.load()
    }

    override fun refreshData() {
        presenter.refresh()
    }

    override fun clearData() {
        resetScrollState()
        // Both sections are emptied, so the list restarts with no races and no footer.
        resultsAdapter.clear()
        loadingAdapter.clear()
    }

    override fun updateResultsList(results: List<Race>) {
        hidePaginationLoading()
        // Groupie's update replaces the section's items by diffing, so results must be the whole
        // list to show, not only the newest page.
        resultsAdapter.update(results.map { RaceItem(it) }, true)
    }

    override fun onLoadMore(page: Int, itemsCount: Int) {
        // The page and count are not passed on; the presenter keeps track of its own position.
        super.onLoadMore(page, itemsCount)
        presenter.loadMore()
    }

    override fun showPaginationLoading() {
        // Clearing first keeps at most one loading item in the footer.
        loadingAdapter.clear()
        loadingAdapter.add(PaginationItem())
    }

    override fun hidePaginationLoading() {
        loadingAdapter.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the presenter has the user id before load is called.
        presenter.setPage(viewModel.id)
    }

    private fun navigateToPrediction(race: Race) {
        // The race id goes to the Builder, and username and user id are copied from this
        // fragment's own arguments.
        val bundle = PredictionResultFragmentArgs.Builder(race.id).apply {
            setUsername(viewModel.username)
            setUserId(viewModel.id)
        }.build().toBundle()
        findNavController().navigate(R.id.predictionResultFragment, bundle)
    }

    private fun setupScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rvItems).apply {
            adapter = this@LastResultsFragment.adapter
            layoutManager = LinearLayoutManager(getContext())
        }
    }
}
