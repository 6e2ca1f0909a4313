/*
 * Shows a paged leaderboard of members for one series and highlights the user named in the
 * navigation arguments. onCreate passes the series id to the presenter, and createPresenter hands
 * that same injected presenter to the base list fragment. updateItems splits content between two
 * adapters: the header adapter holds an empty-state item and the footer adapter holds the rows,
 * and after each update only one of them has content. The search box and its menu item both send
 * the query text to the presenter as a filter. Tapping a row opens that member's profile.
 */
package com.valravel.mspredictor.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LeaderboardItem
import com.valravel.mspredictor.ui.item.state.EmptySearchItem
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.di.main.SeriesLeaderboardPresenter
import com.valravel.mspredictor.view.pagination.PaginatedView
import com.valravel.mspredictor.ui.fragment.base.BaseListFragment
import kotlinx.android.synthetic.main.fragment_leaderboard.*

class SeriesLeaderboardFragment : BaseListFragment<Member>(), PaginatedView<Member> {

    // Must be injected before onCreate, which calls setPage on it.
    lateinit var _presenter: SeriesLeaderboardPresenter

    private val navArgs by navArgs<SeriesLeaderboardFragmentArgs>()

    // Constant true, so hasPagination always reports true to the base class.
    private val isListEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _presenter.setPage(navArgs.seriesId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_leaderboard, container, false)

    override fun hasPagination(): Boolean = isListEnabled

    override fun updateItems(items: List<Member>) {
        // Example: an empty result shows one EmptySearchItem and removes all rows; two members
        // show two LeaderboardItems and remove the empty-state item.
        if (items.isEmpty()) {
            headerAdapter.update(
                listOf(
                    EmptySearchItem(
                        R.string.empty_list_nothing_is_found,
                        R.string.empty_search_try_searching_for_something_else
                    )
                )
            )
            footerAdapter.clear()
        } else {
            headerAdapter.clear()
            footerAdapter.update(items.map {
                LeaderboardItem(
                    member = it,
                    backgroundColor = if (it.id == navArgs.userId) R.color.colorLightBlue else null
                )
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingSearchView
            .setOnSearchListener(object : FloatingSearchView.OnSearchListener {
                // Suggestions are ignored; only a submitted search applies a filter.
                override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {}
                override fun onSearchAction(currentQuery: String?) {
                    _presenter.setFilter(currentQuery)
                }
            })
        floatingSearchView
            .setOnMenuItemClickListener {
                _presenter.setFilter(floatingSearchView.query)
            }

        // Clicks on items other than leaderboard rows, such as the empty-state item, are ignored.
        concatAdapter.setOnItemClickListener { item, _ ->
            if (item is LeaderboardItem) {
                openProfile(item.member.id)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): PagedScreen<Member> = _presenter

    private fun openProfile(userId: Int) {
        findNavController().navigate(
            SeriesLeaderboardFragmentDirections.actionSeriesLeaderboardFragmentToProfileFragment(userId)
        )
    }
}
