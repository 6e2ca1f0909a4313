/*
 * Shows members' results for one race of a league as a paged list: a race info header above member
 * rows, then a loading row while the next page loads. Navigation arguments supply the league id,
 * the race and the current user's id. The presenter gets its ids in onCreate, loads the first page
 * once the list is attached, loads further pages on scroll and reloads on refresh.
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
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LeaderboardItem
import com.valravel.mspredictor.league.items.MemberStatsItem
import com.valravel.mspredictor.league.items.RaceInfoItem
import com.valravel.mspredictor.league.manage.LeagueMembersPresenter
import com.valravel.mspredictor.presentation.view.league.LeagueListView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.item.state.PaginationItem

class LeagueRaceResultsFragment : BaseRefreshableFragment(), LeagueListView {

    lateinit var presenter: LeagueMembersPresenter

    private val navArgs by navArgs<LeagueRaceResultsFragmentArgs>()

    /**
     * Members come before the loading section, so the pagination row always sits at the end of the
     * list.
     */
    private val membersSection = Section()
    private val loadingSection = Section()
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(membersSection)
        add(loadingSection)
        // Only LeaderboardItem taps open a profile; any other item ignores clicks.
        setOnItemClickListener { item, _ ->
            if (item is LeaderboardItem) {
                findNavController().navigate(
                    LeagueRaceResultsFragmentDirections.actionLeagueRaceResultsFragmentToProfileFragment(item.member.id)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the presenter has the league and race ids before onViewCreated
        // requests the first page.
        presenter.setLeagueAndSeason(navArgs.leagueId, navArgs.race.id)
        membersSection.setHeader(RaceInfoItem(navArgs.race))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_races, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rvItems).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LeagueRaceResultsFragment.adapter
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
     * Resets the base class's scroll state and empties both sections, leaving the list blank until
     * new rows arrive.
     */
    override fun clearData() {
        resetScrollState()
        membersSection.clear()
        loadingSection.clear()
    }

    /**
     * Replaces all member rows with the given list; the row whose id equals the current user's id
     * gets the light blue color.
     */
    override fun updateLastResults(members: List<Member>) {
        membersSection.update(members.map {
            MemberStatsItem(it, if (it.id == navArgs.currentUserId) R.color.colorLightBlue else null)
        })
    }

    /**
     * Update leaves exactly one PaginationItem however often it is called, so repeated calls never
     * stack loading rows.
     */
    override fun showPaginationLoading() {
        loadingSection.update(listOf(PaginationItem()))
    }

    override fun hidePaginationLoading() {
        loadingSection.clear()
    }
}
