/*
 * Shows the races of one calendar type, past or upcoming, taken from the navigation arguments, as
 * a list fed by a CalendarPresenter. The presenter pushes races into updateRaces, which turns them
 * into rows inside a Section, and that Section is the one group of the GroupAdapter bound to the
 * RecyclerView. onViewCreated sets up the list and click handling before it subscribes to races,
 * so the adapter is in place when the first data arrives. Refresh and clear requests from the base
 * class go to presenter.refresh and to Section.clear.
 */
package com.valravel.mspredictor.ui.fragment.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.races.items.RaceCalendarItem
import com.valravel.mspredictor.ui.item.state.EmptyListItem
import com.valravel.mspredictor.races.RacesView
import com.valravel.mspredictor.presentation.presenter.races.CalendarPresenter
import com.valravel.mspredictor.presentation.presenter.races.CalendarType
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.fragment.predictors.PredictionResultPagerFragmentArgs
import kotlinx.android.synthetic.main.fragment_calendar_races.*

class CalendarFragment : BaseRefreshableFragment(), RacesView {


    // Read from the fragment's arguments bundle on first access, so the arguments must already be
    // set, as the pager adapter does when it creates this fragment.
    private val navArgs: CalendarFragmentArgs by navArgs()

    lateinit var presenter: CalendarPresenter

    // Every row shown goes through this Section; updating or clearing it changes what the
    // RecyclerView displays.
    private val itemAdapter = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        this.add(itemAdapter)
    }

    fun createPresenter(): CalendarPresenter= CalendarPresenter(
            calendarType = navArgs.type
    )

    fun getCalendarTypeName(): String = navArgs.type.toString()

    // Tells the base class that this list is loaded whole rather than page by page.
    override fun hasPagination(): Boolean = false

    override fun refreshData() = presenter.refresh()

    override fun updateRaces(races: List<Race>) {
        // With zero races the list gets one EmptyListItem showing the hint string, so the screen
        // never stays blank.
        val items = if (races.isEmpty()) {
            listOf(EmptyListItem(R.string.hint_empty_calendar))
        } else {
            // Each row keeps the calendar type, so the same item class can draw past and upcoming
            // races differently.
            races.map { race -> RaceCalendarItem(race = race, calendarType = navArgs.type) }
        }
        // Groupie's Section.update compares the new list with the current one and dispatches only
        // the changes.
        itemAdapter.update(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_calendar_races, container, false)

    override fun onDestroyView() {

        super.onDestroyView()
    }

    // Only the rows are removed; the Section stays attached to groupAdapter and can be filled
    // again.
    override fun clearData() {
        itemAdapter.clear()
    }

    // Adds the divider drawable only when a context is present, while the adapter and layout
    // manager are set in every case.
    fun setupScrollListener() {
        context?.let {
            val itemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(resources.getDrawable(R.drawable.calendar_divider, it.theme))
            rvItems.addItemDecoration(itemDecoration)
        }

        // rvItems is a synthetic view reference, so this must run after onCreateView has inflated
        // the layout.
        rvItems.adapter = groupAdapter
        rvItems.layoutManager = LinearLayoutManager(context)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        // Only past races open their prediction results
        groupAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(item: Item<*>, view: View) {
                // On the upcoming tab a click does nothing; on the past tab a RaceCalendarItem
                // navigates with its race id and name as the result pager's arguments.
                if (navArgs.type== CalendarType.PAST)  {
                    if (item is RaceCalendarItem) findNavController().navigate(R.id.predictionResultPagerFragment, PredictionResultPagerFragmentArgs.Builder(item.race.id,item.race.name)
                            .build()
                            .toBundle())
            }}
        })


        // Subscribing comes last, after the adapter and click listener are set.
        presenter.subscribeRaces()
    }
}
