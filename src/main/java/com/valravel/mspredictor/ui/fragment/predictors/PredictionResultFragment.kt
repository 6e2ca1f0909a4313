/*
 * Shows one user's prediction result for a race as a single list: a race header, the bonuses, the
 * scored position predictions and then the remaining drivers. Each part is a Groupie Section, and
 * all four sit in one GroupAdapter in a fixed order. The presenter gets the race and user ids in
 * onCreate and starts loading in onViewCreated. It then fills the sections through the
 * PredictionView callbacks. Pull-to-refresh goes through clearData and refreshData, which empty
 * the sections and ask the presenter to reload.
 */
package com.valravel.mspredictor.ui.fragment.predictors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.valravel.domain.model.predictions.Bonus
import com.valravel.domain.model.predictions.DriverResult
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.adapter.event.BonusFooterItem
import com.valravel.mspredictor.adapter.event.BonusHeaderItem
import com.valravel.mspredictor.adapter.event.BonusResultItem
import com.valravel.mspredictor.adapter.event.RaceResultDriverItem
import com.valravel.mspredictor.adapter.event.RaceResultHeaderItem
import com.valravel.mspredictor.adapter.event.RaceResultPredictionItem
import com.valravel.mspredictor.adapter.event.ResultPredictionHeaderItem
import com.valravel.mspredictor.prediction.presenter.PredictionResultPresenter
import com.valravel.mspredictor.view.races.PredictionView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.utils.common.shareTextWithTitleRes
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_prediction_result.*

class PredictionResultFragment : BaseRefreshableFragment(), PredictionView {

    // Lateinit, so it must be injected before onCreate, which is its first use; reading it earlier
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: PredictionResultPresenter

    // Holds at most one item, the race header built in showStatistics.
    private val raceAdapter = Section()
    private val bonusesAdapter = Section().apply {
        setHeader(BonusHeaderItem())
        setFooter(BonusFooterItem())
        // While there are no bonuses, the bonus header and footer are hidden as well.
        setHideWhenEmpty(true)
    }
    private val resultsAdapter = Section().apply {
        setHeader(ResultPredictionHeaderItem())
        setHideWhenEmpty(true)
    }
    private val summaryAdapter = Section()
    // The sections are added once, so their order on screen stays fixed even when each is updated
    // or cleared on its own.
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(raceAdapter)
        add(bonusesAdapter)
        add(resultsAdapter)
        add(summaryAdapter)
    }

    private var refreshPending = false
    // Read lazily from the fragment's arguments bundle on first use, which is onCreate, and it
    // throws if the bundle is absent.
    private val args: PredictionResultFragmentArgs by lazy {
        arguments?.let {
            PredictionResultFragmentArgs.fromBundle(it)
        } ?: throw IllegalArgumentException("PredictionResultFragment arguments is missing!!")
    }

    override fun showStatistics(race: Race) {
        // The header's flag is true only when the userId argument is -1.
        raceAdapter.update(listOf(
            RaceResultHeaderItem(race, args.userId == -1)
        ))
    }

    override fun showBonuses(bonuses: List<Bonus>) {
        bonusesAdapter.update(bonuses.map {
            BonusResultItem(it)
        })
    }

    // Splits the list at countToDisplay: with 10 results and a count of 3, the first 3 become
    // prediction items and the other 7 become plain driver rows.
    override fun showPredictionResult(predictionResults: List<DriverResult>, countToDisplay: Int) {
        // Entries in the first part that have no prediction are dropped and not moved to the
        // summary. A count larger than the list puts everything here, and a negative count makes
        // take throw.
        val positionPredictions = predictionResults.take(countToDisplay)
            .filter { it.predict != null }
        resultsAdapter.update(positionPredictions.map { RaceResultPredictionItem(it) })
        summaryAdapter.update(predictionResults.drop(countToDisplay).map {
            RaceResultDriverItem(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before loadPredictionResult in onViewCreated so the presenter knows which race
        // and user to load.
        presenter.setArguments(args.raceId, args.userId)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_prediction_result, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_prediction_result, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Does nothing if the fragment is no longer attached, since context is then null.
    override fun shareLink(link: String) {
        context?.shareTextWithTitleRes(link, R.string.title_share)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // Only asks the presenter for the result text; the menu item is reported as
                // handled right away.
                presenter.showResultText()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.username?.let { setActivityTitleText(it) }
        setupScrollListener()
        presenter.loadPredictionResult()
    }

    private fun setupScrollListener() {
        rvItems.adapter = adapter
        rvItems.layoutManager = LinearLayoutManager(context)
    }

    // Empties every section, so the bonus and results headers hide again until new data arrives.
    override fun clearData() {
        raceAdapter.clear()
        bonusesAdapter.clear()
        resultsAdapter.clear()
        summaryAdapter.clear()
    }

    override fun hasPagination(): Boolean {
        return refreshPending
    }

    override fun refreshData() {
        presenter.reload()
    }
}
