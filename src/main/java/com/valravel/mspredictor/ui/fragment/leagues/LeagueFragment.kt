/*
 * Shows one league as a scrolling list of three Groupie sections: a header for the league, a
 * members leaderboard and its last race results. onViewCreated attaches the list and asks the
 * presenter to load the league id from navigation arguments, and refresh reloads it. The presenter
 * answers through the show methods, which fill the sections, and through the navigate methods,
 * which open other screens. The last league shown is kept for the options menu, which is rebuilt
 * each time a league arrives.
 */
package com.valravel.mspredictor.ui.fragment.leagues

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import com.valravel.domain.model.leagues.Member
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LastResultItem
import com.valravel.mspredictor.league.items.LeaderboardItem
import com.valravel.mspredictor.league.items.LeagueGroupHeaderItem
import com.valravel.mspredictor.league.items.LeagueHeaderItem
import com.valravel.mspredictor.league.manage.LeagueDetailsPresenter
import com.valravel.mspredictor.presentation.view.league.LeagueDetailsView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.fragment.leagues.invite.InviteToLeagueDialogFragment
import com.valravel.mspredictor.ui.fragment.leagues.invite.LeagueShareAction
import com.valravel.mspredictor.ui.utils.common.shareTextWithTitleRes

class LeagueFragment : BaseRefreshableFragment(), LeagueDetailsView {

    /**
     * Must be assigned before onViewCreated; the section header actions and the menu checks also
     * call it.
     */
    lateinit var presenter: LeagueDetailsPresenter

    private val navArgs by navArgs<LeagueFragmentArgs>()

    /**
     * Null until showLeague runs, which keeps the leave action hidden.
     */
    private var league: League? = null

    private val headerSection = Section()
    /**
     * Hidden while empty, so its header only appears once members arrive; the header action asks
     * the presenter to show the league's races.
     */
    private val membersSection = Section().apply {
        setHideWhenEmpty(true)
        setHeader(LeagueGroupHeaderItem(R.string.title_tab_race_leaderboard, onAction = { presenter.showLeagueRaces() }))
    }
    /**
     * Also hidden while empty; its header action asks the presenter for the league standings.
     */
    private val resultsSection = Section().apply {
        setHideWhenEmpty(true)
        setHeader(LeagueGroupHeaderItem(R.string.hint_last_results, onAction = { presenter.showLeagueStandings() }))
    }
    /**
     * The sections are added in this order, which fixes their order on screen. A leaderboard row
     * opens that member's profile directly, a result row goes through the presenter, and taps on
     * any other item are ignored.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(membersSection)
        add(resultsSection)
        setOnItemClickListener { item, _ ->
            when (item) {
                is LeaderboardItem -> findNavController().navigate(
                    LeagueFragmentDirections.actionLeagueFragmentToProfileFragment(item.member.id)
                )
                is LastResultItem -> presenter.showRaceInLeague(item.race)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's options menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_races, container, false)

    /**
     * The list gets its layout manager and adapter before loading starts, so the sections the
     * presenter fills are already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rvItems).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LeagueFragment.adapter
        }
        super.onViewCreated(view, savedInstanceState)
        presenter.loadLeague(navArgs.leagueId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_league, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Leave shows only when the stored league's permissions allow it. A null league or null
        // permissions give null, which is not true, so the action stays hidden.
        menu.findItem(R.id.action_settings).isVisible = presenter.canManageLeague()
        menu.findItem(R.id.action_leave).isVisible = league?.permissions?.isAllowLeave == true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_settings -> {
            presenter.openLeagueSettings()
            true
        }
        R.id.action_leave -> {
            presenter.leaveLeague()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun hasPagination(): Boolean = false

    override fun refreshData() {
        presenter.reloadLeague(navArgs.leagueId)
    }

    override fun clearData() {
        headerSection.clear()
        membersSection.clear()
        resultsSection.clear()
    }

    /**
     * Stores the league and replaces the header row with one item wired to inviteMembers and the
     * presenter's join. It then invalidates the options menu, so onPrepareOptionsMenu reads the
     * new permissions.
     */
    override fun showLeague(league: League) {
        this.league = league
        setActivityTitleText(league.name)
        headerSection.update(listOf(LeagueHeaderItem(league, ::inviteMembers, presenter::joinLeague)))
        activity?.invalidateOptionsMenu()
    }

    /**
     * A row whose id equals the owner's id gets the light blue color resource; every other row
     * gets null.
     */
    override fun showMembers(members: List<Member>, owner: Member?) {
        membersSection.update(members.map {
            LeaderboardItem(it, if (it.id == owner?.id) R.color.colorLightBlue else null)
        })
    }

    override fun showLastResults(races: List<Race>) {
        resultsSection.update(races.map { LastResultItem(it) })
    }

    override fun navigateToManageScreen(league: League) {
        findNavController().navigate(LeagueFragmentDirections.actionLeagueFragmentToManageLeagueFragment(league))
    }

    /**
     * A null divisionId is passed on as -1; the two methods below do the same.
     */
    override fun navigateToLeagueResults(position: Int, divisionId: Int?) {
        findNavController().navigate(
            LeagueFragmentDirections.actionLeagueFragmentToLeagueResultsFragment(position, divisionId ?: -1)
        )
    }

    override fun navigateToLeaderboard(position: Int, divisionId: Int?) {
        findNavController().navigate(
            LeagueFragmentDirections.actionLeagueFragmentToLeaderboardFragment(position, divisionId ?: -1)
        )
    }

    override fun navigateToRaceLastResult(position: Int, race: Race, divisionId: Int?) {
        findNavController().navigate(
            LeagueFragmentDirections.actionLeagueFragmentToLeagueRaceResultsFragment(position, divisionId ?: -1, race)
        )
    }

    /**
     * Shows the invite dialog as a child fragment. Copy puts the invite link on the clipboard,
     * labelled with the league name. Share passes the link to shareTextWithTitleRes, and invite
     * opens the invite screen for the league id. Copy and share do nothing when the league has no
     * invite link.
     */
    private fun inviteMembers(league: League) {
        InviteToLeagueDialogFragment.create { action ->
            when (action) {
                LeagueShareAction.COPY -> league.inviteLink?.let {
                    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText(league.name, it))
                }
                LeagueShareAction.SHARE -> league.inviteLink?.let { requireContext().shareTextWithTitleRes(it, R.string.title_share) }
                LeagueShareAction.INVITE -> findNavController().navigate(
                    LeagueFragmentDirections.actionLeagueFragmentToInviteToLeagueFragment(league.id)
                )
            }
        }.show(childFragmentManager, null)
    }
}
