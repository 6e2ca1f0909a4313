/*
 * Shows a paged, searchable list of member stats for one race. The race id and the current user's
 * id come from the navigation arguments; the race id goes to the LeaderboardPresenter in onCreate,
 * before any view exists. The base list fragment gets that presenter through createPresenter, and
 * results come back through updateItems. updateItems puts either an empty-search placeholder in
 * headerAdapter or member rows in footerAdapter, clearing the other one. Search input and the
 * search view's menu button both send the query to the presenter, and clicks on leaderboard items
 * open a profile.
 */
package com.valravel.mspredictor.ui.fragment.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LeaderboardItem
import com.valravel.mspredictor.races.items.MemberStatsItem
import com.valravel.mspredictor.ui.item.state.EmptySearchItem
import com.valravel.mspredictor.presenter.base.PagedScreen
import com.valravel.mspredictor.view.pagination.PaginatedView
import com.valravel.mspredictor.presentation.presenter.races.LeaderboardPresenter
import com.valravel.mspredictor.ui.fragment.base.BaseListFragment
import com.valravel.mspredictor.ui.fragment.profile.ProfileFragmentArgs
import kotlinx.android.synthetic.main.fragment_leaderboard.*

class RaceLeaderboardFragment : BaseListFragment<Member>(), PaginatedView<Member> {


    // Parsed on first use; if the fragment has no arguments this throws IllegalArgumentException
    // instead of returning defaults, and the first use is in onCreate.
    private val navArgs: RaceLeaderboardFragmentArgs by lazy {
        arguments?.let { RaceLeaderboardFragmentArgs.fromBundle(it) }
                ?: throw IllegalArgumentException("RaceLeaderboardFragment arguments is missing!!!")

    }

    // Read in onCreate and by createPresenter, so reading it before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var _presenter: LeaderboardPresenter

    override fun createPresenter(): PagedScreen<Member> {
        return _presenter

    }

    val presenter: LeaderboardPresenter
        get() = _presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the presenter its race before the view is created.
        _presenter.setRaceId(navArgs.raceId)
    }

    override fun hasPagination(): Boolean = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
            R.layout.fragment_leaderboard,
            container,
            false
    )

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun updateItems(items: List<Member>) {
        // An empty result shows one placeholder in the header and clears the footer, so rows from
        // an earlier search do not stay on screen.
        if (items.isEmpty()) {
            headerAdapter.update(listOf(EmptySearchItem(R.string.empty_list_nothing_is_found, R.string.empty_search_try_searching_for_something_else)))
            footerAdapter.clear()
        } else {
            headerAdapter.clear()
            // Only the row whose member id equals navArgs.userId gets colorLightBlue; for example,
            // with userId 42 only member 42 is highlighted, and the other rows get null.
            footerAdapter.update(items.map { MemberStatsItem(member = it, backgroundColor = if (it.id == navArgs.userId) R.color.colorLightBlue else null) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        floatingSearchView.setOnSearchListener(object: FloatingSearchView.OnSearchListener{
            override fun onSearchAction(currentQuery: String?) {
                // The query is passed on as received, null included.
                presenter.setSearchQuery(currentQuery)
            }

            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {

            }
        })
        floatingSearchView.setOnMenuItemClickListener(object : FloatingSearchView.OnMenuItemClickListener{
            override fun onActionMenuItemSelected(item: MenuItem?) {
                // Every menu item re-sends the text currently in the search field.
                presenter.setSearchQuery(floatingSearchView.query)
            }
        })

        // Clicks are checked with a safe cast: only a LeaderboardItem opens the profile of its
        // member, and any other item type is ignored.
        concatAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(item: Item<GroupieViewHolder>, view: View) {
                (item as? LeaderboardItem)?.let {
                    findNavController().navigate(R.id.profileFragment, ProfileFragmentArgs.Builder(it.member.id).build().toBundle())
                }

            }
        })


    }

}
