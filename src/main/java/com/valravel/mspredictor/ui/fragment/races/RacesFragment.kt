/*
 * Shows the current race as a header card and the past races in a list below it, both filled by
 * RacePresenter through showRaces. Both sections sit in one GroupAdapter that is built when the
 * fragment is constructed. onViewCreated attaches it to rvItems before asking the presenter to
 * load. Taps on past-race rows and the current card's button both go through
 * onHeaderActionBtnClicked. Based on the race's prediction status, it opens the prediction dialog,
 * the edit-prediction screen or the result pager.
 */
package com.valravel.mspredictor.ui.fragment.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import app.ui.holders.ContainerViewHolder
import com.valravel.domain.model.races.PredictionStatus
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.races.items.CurrentRaceItem
import com.valravel.mspredictor.races.items.PastRacesHeaderItem
import com.valravel.mspredictor.races.items.RaceItem
import com.valravel.mspredictor.races.items.SimpleStringItem
import com.valravel.mspredictor.races.RaceDetailsView
import com.valravel.mspredictor.presentation.presenter.races.RacePresenter
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.fragment_races.*

class RacesFragment : BaseRefreshableFragment(), RaceDetailsView {

    // Declared lateinit and not assigned in this class. It must be set before onViewCreated, which
    // calls loadRaceIfMissing on it.
    lateinit var presenter: RacePresenter

    // Holds at most one CurrentRaceItem, which each showRaces call replaces.
    private val headerAdapter = Section()
    // Because of setHideWhenEmpty, the "past races" header disappears after clearData. showRaces
    // always puts at least one item here (a race row or the hint), so the header is shown whenever
    // data is loaded.
    private val pastRacesAdapter = Section().apply {
        setHeader(
            PastRacesHeaderItem(openCalendarCallback = ::openCalendar)
        )
        setHideWhenEmpty(true)
    }

    private val adapter = GroupAdapter<ContainerViewHolder>()

    // The order of the two add calls fixes the screen order: the current race comes first, then
    // past races. The click listener reacts only to RaceItem rows. The header, the hint and the
    // current card are ignored here; the card handles its own taps through the callbacks passed in
    // showRaces.
    init {
        adapter.add(headerAdapter)
        adapter.add(pastRacesAdapter)
        adapter.setOnItemClickListener { item, _ ->
            if (item is RaceItem) {
                onHeaderActionBtnClicked(item.race)
            }
        }
    }

    // A constant false, so hasPagination always reports false to the base class.
    private val refreshEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_races, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        presenter.loadRaceIfMissing()
    }

    override fun showRaces(currentRace: Race, pastRaces: List<Race>) {
        // The false argument turns off move detection when Groupie diffs the old list against the
        // new single item.
        headerAdapter.update(
            listOf(
                CurrentRaceItem(
                    race = currentRace,
                    btnAction = ::onHeaderActionBtnClicked,
                    standingsAction = ::navigateToStandings
                )
            ),
            false
        )

        // With zero past races, the section shows a single hint row built from
        // R.string.hint_empty_past_races. With, say, three races it shows three RaceItem rows.
        if (pastRaces.isEmpty()) {
            pastRacesAdapter.update(listOf(SimpleStringItem(R.string.hint_empty_past_races)))
        } else {
            pastRacesAdapter.update(pastRaces.map(::RaceItem))
        }

        // The list is made visible only once data has arrived.
        rvItems.visible()
    }

    override fun hasPagination() = refreshEnabled

    override fun refreshData() {
        presenter.reload()
    }

    override fun clearData() {
        headerAdapter.clear()
        pastRacesAdapter.clear()
    }

    // Attaches the linear layout manager and the shared adapter. It runs in onViewCreated before
    // loading starts, so the first showRaces has a list to fill.
    private fun setupScrollListener() {
        rvItems.layoutManager = LinearLayoutManager(requireContext())
        rvItems.adapter = adapter
    }

    private fun navigateToStandings(race: Race) {
        val navDirections = RacesFragmentDirections.actionNavigationRacesToStandingsFragment(race.id)
        findNavController().navigate(navDirections)
    }

    // For MAKE_PREDICTION, a MakePredictionDialog opens under childFragmentManager, and its
    // callback leads to openEditPrediction with the chosen load flag. Every other status goes to
    // openRaceDetails.
    private fun onHeaderActionBtnClicked(race: Race) {
        if (race.getPredictionStatus() == PredictionStatus.MAKE_PREDICTION) {
            MakePredictionDialog.create(race.id, ::openEditPrediction)
                .show(childFragmentManager, null)
        } else {
            openRaceDetails(race)
        }
    }

    private fun openCalendar() {
        val navDirection = RacesFragmentDirections.actionNavigationRacesToCalendarPagerFragment()
        findNavController().navigate(navDirection)
    }

    private fun openEditPrediction(raceId: Int, loadPrevious: Boolean) {
        val navDirection = RacesFragmentDirections
            .actionNavigationRacesToEditPredictionFragment(raceId, loadPrevious)

        findNavController().navigate(navDirection)
    }

    // Any status other than PREDICTION_CALCULATED opens the edit screen with loadPrevious = false.
    // A calculated prediction opens the result pager with the race id and name.
    private fun openRaceDetails(race: Race) {
        if (race.getPredictionStatus() != PredictionStatus.PREDICTION_CALCULATED) {
            openEditPrediction(race.id, false)
        } else {
            val navDirection = RacesFragmentDirections
                .actionNavigationRacesToPredictionResultPagerFragment(race.id, race.name)

            findNavController().navigate(navDirection)
        }
    }
}
