/*
 * Shows driver, team and manufacturer standings as three groups, plus a hint section for an empty
 * result. The groups are filled by StandingsPresenter through updateStandings. Each group is a
 * Section whose header action navigates to that group's full list screen. The order in which the
 * four sections are added to the single adapter fixes their order on screen: hint, drivers, teams,
 * manufacturers.
 */
package com.valravel.mspredictor.ui.fragment.races.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.valravel.domain.model.races.Standings
import com.valravel.mspredictor.R
import com.valravel.mspredictor.standings.items.DriverItem
import com.valravel.mspredictor.standings.items.GroupHeaderItem
import com.valravel.mspredictor.standings.items.ManufacturerItem
import com.valravel.mspredictor.standings.items.TeamItem
import com.valravel.mspredictor.ui.item.state.EmptyListItem
import com.valravel.mspredictor.e.c.standings.StandingsView
import com.valravel.mspredictor.presentation.presenter.races.detail.StandingsPresenter
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import kotlinx.android.synthetic.main.fragment_standings.*

class StandingsFragment : BaseRefreshableFragment(), StandingsView {

    lateinit var presenter: StandingsPresenter

    // Holds one EmptyListItem only while the last result had all three lists empty; otherwise it
    // holds nothing.
    private val hintAdapter = Section()

    // Because of setHideWhenEmpty, a group with no rows hides its header too, so an empty category
    // vanishes entirely.
    private val driversAdapter: Section  = Section().apply {
        setHideWhenEmpty(true)
        setHeader(
            GroupHeaderItem(
                titleRes = R.string.hint_standings_drivers,
                onAction = {
                    findNavController().navigate(StandingsFragmentDirections.toDriversStandings())
                }
            )
        )
    }

    private val teamsAdapter: Section = Section().apply {
        setHideWhenEmpty(true)
        setHeader(
            GroupHeaderItem(
                titleRes = R.string.hint_standings_teams,
                onAction = {
                    findNavController().navigate(StandingsFragmentDirections.toTeamsStandings())
                }
            )
        )
    }

    private val manufacturersAdapter: Section = Section().apply {
        setHideWhenEmpty(true)
        setHeader(
            GroupHeaderItem(
                titleRes = R.string.hint_standings_manufacturers,
                onAction = {
                    findNavController().navigate(StandingsFragmentDirections.toManufacturersStandings())
                }
            )
        )
    }

    // The hint comes first so that, when shown, it sits above any group rows.
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(listOf(
            hintAdapter,
            driversAdapter,
            teamsAdapter,
            manufacturersAdapter
        ))
    }

    private val refreshEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_standings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        presenter.loadStandings()
    }

    override fun updateStandings(standings: Standings) {
        // If drivers, teams and manufacturers are all empty, only the hint is set and the group
        // sections keep whatever they held before. For example, with 0 drivers, 3 teams and 0
        // manufacturers, the else branch runs: the drivers and manufacturers groups hide, and
        // teams shows its header and 3 rows.
        if (standings.drivers.isEmpty() && standings.manufacturers.isEmpty() && standings.teams.isEmpty()) {
            hintAdapter.update(listOf(EmptyListItem(R.string.hint_empty_standings)))
        } else {
            driversAdapter.update(standings.drivers.map(::DriverItem))
            teamsAdapter.update(standings.teams.map(::TeamItem))
            manufacturersAdapter.update(standings.manufacturers.map(::ManufacturerItem))

            // Removes any hint left from an earlier empty result.
            hintAdapter.clear()
        }
    }

    // Only the three group sections are cleared; the hint section stays until the next
    // updateStandings call.
    override fun clearData() {
        driversAdapter.clear()
        teamsAdapter.clear()
        manufacturersAdapter.clear()
    }

    // A constant false, so this screen reports no pagination.
    override fun hasPagination() = refreshEnabled

    override fun refreshData() {
        presenter.reload()
    }

    // Attaches the shared adapter and a linear layout manager. It runs in onViewCreated before
    // loadStandings, so results have a list to land in.
    private fun setupScrollListener() {
        rvItems.adapter = adapter
        rvItems.layoutManager = LinearLayoutManager(requireContext())
    }
}
