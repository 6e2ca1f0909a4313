/*
 * Shows a league's members as a paged, searchable leaderboard, built on BaseListFragment's header
 * and footer adapters. The league id from navigation arguments reaches the presenter in onCreate,
 * and createPresenter hands that same presenter to the base class as its PagedScreen. Search text
 * from the floating search view becomes the presenter's query, whether the user submits it or a
 * menu item re-sends it. The presenter answers through updateItems.
 */
package com.valravel.mspredictor.ui.fragment.leagues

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
import com.valravel.mspredictor.league.manage.LeagueLeaderboardPresenter
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.ui.fragment.base.BaseListFragment
import com.valravel.mspredictor.ui.item.state.EmptySearchItem
import com.valravel.mspredictor.view.pagination.PaginatedView
import kotlinx.android.synthetic.main.fragment_leaderboard.*

class LeagueLeaderboardFragment : BaseListFragment<Member>(), PaginatedView<Member> {

    // Must be set before onCreate, which passes it the league id.
    lateinit var presenter: LeagueLeaderboardPresenter

    private val navArgs by navArgs<LeagueLeaderboardFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setLeagueId(navArgs.leagueId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_leaderboard, container, false)

    override fun hasPagination(): Boolean = true

    override fun createPresenter(): PagedScreen<Member> = presenter

    // An empty list shows one empty-search item in the header and clears the footer. Otherwise the
    // header is cleared and each member becomes a footer row, light blue when its id matches the
    // current user's id from navigation arguments.
    override fun updateItems(items: List<Member>) {
        if (items.isEmpty()) {
            headerAdapter.update(listOf(EmptySearchItem(R.string.empty_list_nothing_is_found, R.string.empty_search_try_searching_for_something_else)))
            footerAdapter.clear()
        } else {
            headerAdapter.clear()
            footerAdapter.update(items.map {
                LeaderboardItem(it, if (it.id == navArgs.currentUserId) R.color.colorLightBlue else null)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingSearchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            // Suggestion taps are ignored; only a submitted search changes the query.
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {}
            override fun onSearchAction(currentQuery: String?) {
                presenter.setSearchQuery(currentQuery)
            }
        })
        // Any menu item click re-sends the current query text, whichever item was clicked.
        floatingSearchView.setOnMenuItemClickListener {
            presenter.setSearchQuery(floatingSearchView.query)
        }
        concatAdapter.setOnItemClickListener { item, _ ->
            if (item is LeaderboardItem) {
                findNavController().navigate(LeaderboardFragmentDirections.actionLeaderboardFragmentToProfileFragment(item.member.id))
            }
        }
    }
}
