/*
 * Shows a searchable, paged list of leagues and a list of recent search suggestions. Queries come
 * from the floating search box in three ways: the search action, a tapped suggestion or the menu
 * action. Each one goes to presenter.search, and results come back through the SearchLeagueView
 * callbacks that this fragment overrides. League rows and the pagination footer share one Section,
 * which is the only group in fastAdapter. Tapping a league row navigates to that league's screen
 * by its id.
 */
package com.valravel.mspredictor.ui.fragment.leagues

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.arlib.floatingsearchview.util.view.SearchInputView
import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.suggestions.Suggestion
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LeagueItem
import com.valravel.mspredictor.league.manage.LeagueSuggestionsPresenter
import com.valravel.mspredictor.presentation.view.league.SearchLeagueView
import com.valravel.mspredictor.suggestions.SuggestionItem
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.fragment_search_league.*

class SearchLeagueFragment : BaseRefreshableFragment(),
    SearchLeagueView {
    // Must be assigned before onViewCreated runs, because that method calls setupListeners and can
    // call presenter.search directly. Reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: LeagueSuggestionsPresenter

    // Holds the league rows and, while a page loads, the PaginationItem footer. Because it is
    // fastAdapter's only group, fastAdapter's item count is this Section's count.
    private val itemAdapter = com.xwray.groupie.Section()
    private val fastAdapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
        add(itemAdapter)
    }

    override fun hasPagination(): Boolean = true

    override fun showPaginationLoading() {
        super.showPaginationLoading()
        // The footer is removed again in hideLoading.
        itemAdapter.setFooter(PaginationItem())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_search_league, container, false)

    override fun showLoading() {
        super.showLoading()
        // Hides the empty-list container during a load, so an earlier empty result does not stay
        // on screen while new data arrives.
        containerEmptyList.gone()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Drops the pagination footer when any load ends, so the spinner row never outlives the
        // request.
        itemAdapter.removeFooter()
    }

    override fun updateLeagues(leagues: List<League>) {
        if (leagues.isEmpty()) {
            containerEmptyList.visible()
        } else {
            containerEmptyList.gone()
        }
        // Section.update diffs the new list against the current rows. An empty list therefore
        // clears all league rows at the same moment the empty container is shown.
        itemAdapter.update(leagues.map { league ->
            LeagueItem(league)
        })
    }

    private fun setupListeners() {
        floatingSearchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSearchAction(currentQuery: String?) {
                presenter.search(currentQuery)
            }

            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {
                // A suggestion whose getBody() is null does nothing. Otherwise the box text is set to
                // the query before the search runs.
                searchSuggestion?.getBody()?.let { query ->
                    floatingSearchView.setSearchText(query)
                    floatingSearchView.clearSearchFocus()
                    presenter.search(query)
                }
            }

        })

        // On focus: open the keyboard and load recent suggestions
        floatingSearchView.setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
            override fun onFocus() {
                // Focuses the inner text field so that the forced soft input attaches to it and
                // not to the outer search view.
                floatingSearchView.findViewById<SearchInputView>(R.id.search_bar_text)
                    .requestFocus()
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                // Recent suggestions are reloaded on every focus, and they arrive later through
                // updateRecentSuggestions.
                presenter.loadSuggestions()
            }

            override fun onFocusCleared() {
            }
        })

        floatingSearchView.setOnBindSuggestionCallback(object : SearchSuggestionsAdapter.OnBindSuggestionCallback {
            override fun onBindSuggestion(
                suggestionView: View,
                leftIcon: ImageView,
                textView: TextView,
                item: SearchSuggestion?,
                itemPosition: Int
            ) {
                // Only SuggestionItem rows get a date and a history icon; other suggestion types
                // keep the default binding. tvRight is looked up with a safe call, so a layout
                // without it skips the date.
                if (item is SuggestionItem) {
                    suggestionView.findViewById<TextView>(R.id.tvRight)?.apply {

                        text =
                            RaceDates.timeUntil(requireContext(), item.suggestion.date)
                    }
                    leftIcon.setImageResource(R.drawable.ic_suggestion_history)
                }
            }
        })

        floatingSearchView.setOnMenuItemClickListener(object : FloatingSearchView.OnMenuItemClickListener {
            override fun onActionMenuItemSelected(item: MenuItem?) {
                // Searches the text currently in the box, the same as pressing the keyboard search
                // action.
                presenter.search(floatingSearchView.query)
            }

        })

        fastAdapter.setOnItemClickListener(object : com.xwray.groupie.OnItemClickListener {
            override fun onItemClick(
                item: com.xwray.groupie.Item<com.xwray.groupie.GroupieViewHolder>,
                view: View
            ) {
                // Clicks on other items, such as the pagination footer, are ignored.
                if (item is LeagueItem) {
                    navigateToLeague(item.league.id)
                }
            }
        })
    }

    override fun updateRecentSuggestions(suggestionsList: List<Suggestion>) {
        // Suggestions without a date are not shown
        floatingSearchView.swapSuggestions(suggestionsList.filter { suggestion ->
            !suggestion.date.isNullOrBlank()
        }.map { suggestion -> SuggestionItem(suggestion) })
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // rvItems gets its layout manager and adapter before the base class's onViewCreated runs.
        setupScrollListener()
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // A null query asks for the unfiltered list. It runs only while fastAdapter.getItemCount() is 0; both
        // adapters are fields of the fragment, so they outlive a recreated view.
        if (fastAdapter.getItemCount() == 0) {
            presenter.search(null)
        }
    }

    override fun clearData() {
        resetScrollState()
        containerEmptyList.gone()
        // Empties the Section, so the next updateLeagues starts from no rows.
        itemAdapter.clear()
    }

    private fun setupScrollListener() {
        rvItems.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context)
        rvItems.adapter = fastAdapter
    }

    override fun onLoadMore(
        currentPage: Int,
        pageSize: Int
    ) {
        // currentPage and pageSize are not passed on; the presenter decides which page comes next.
        presenter.loadMore()
    }

    override fun refreshData() {
        presenter.refresh()
    }

    private fun navigateToLeague(id: Int) {
        val action =
            SearchLeagueFragmentDirections.actionSearchLeagueFragmentToLeagueFragment(
                id
            )
        // Uses the generated navigation directions, which carry the league id as the argument to
        // the league screen.
        findNavController().navigate(action)
    }
}
