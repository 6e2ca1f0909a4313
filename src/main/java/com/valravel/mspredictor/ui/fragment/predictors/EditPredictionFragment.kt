/*
 * Shows an editable race prediction screen: a four-column grid of drivers and a two-row horizontal
 * grid of position slots followed by events. Taps are forwarded to RacePredictionPresenter, which
 * pushes results back through the RacesView callbacks implemented here. Order matters: onCreate
 * reads the navigation arguments and calls setEditable. onViewCreated then sets up both
 * RecyclerViews and their listeners, creates the upload dialog and, as its last step, asks the
 * presenter to load data for the race. The confirm menu item is re-tinted and enabled from
 * presenter.isSubmitAllowed whenever the presenter triggers invalidateOptionMenu.
 */
package com.valravel.mspredictor.ui.fragment.predictors

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import com.valravel.domain.model.Position
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.event.model.EventModel
import com.valravel.mspredictor.prediction.presenter.RacePredictionPresenter
import com.valravel.mspredictor.view.races.RacesView
import com.valravel.mspredictor.adapter.event.EventItem
import com.valravel.mspredictor.adapter.event.PredictionDriverItem
import com.valravel.mspredictor.adapter.event.PredictionPositionItem
import com.valravel.mspredictor.adapter.event.decoration.GridSpacingDecoration
import com.valravel.mspredictor.adapter.event.decoration.UniformSpacingDecoration
import com.valravel.mspredictor.dialogs.ProgressDialogFragment
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_edit_prediction.*

class EditPredictionFragment : BaseErrorFragment(), RacesView {
    // Stays null until onViewCreated creates it, so upload progress calls made before then do
    // nothing because of the safe calls.
    private var progressDialog: ProgressDialogFragment? = null

    // Navigation arguments, read lazily from the fragment's argument bundle
    private val viewModel by NavArgsLazy(EditPredictionFragmentArgs::class) {
        // Throws if the fragment was created without an argument bundle; the first access is in
        // onCreate, so a missing bundle fails there.
        getArguments() ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Read in onCreate and onViewCreated, so it must be injected before onCreate runs, or lateinit
    // access throws.
    @Inject
    lateinit var presenter: RacePredictionPresenter

    // The adapters are fields, so they outlive view recreation; each update call replaces their
    // contents with the new list.
    private val driversAdapter = GroupAdapter<ContainerViewHolder>()
    private val eventsAdapter = GroupAdapter<ContainerViewHolder>()

    private fun createPositionItem(
        prediction: List<Position>,
        position: Int,
        selected: Boolean
    ): PredictionPositionItem {
        // Takes the first Position with a matching number; if none matches, the slot is built with
        // a null driver.
        val driver = prediction.find { it.position == position }
        return PredictionPositionItem(position, driver?.driver, selected)
    }

    private fun setupDriversGrid() {
        // Skips setup when the fragment is not attached to a context.
        val context = getContext() ?: return
        val spanCount = 4
        val orientation = GridLayoutManager.VERTICAL
        val reverseLayout = false
        val layoutManager =
            GridLayoutManager(context, spanCount, orientation, reverseLayout)
        rvDrivers.layoutManager = layoutManager
        rvDrivers.addItemDecoration(
            GridSpacingDecoration(
                spanCount,
                context.resources.getDimensionPixelSize(R.dimen.edit_prediction_grid_spacing),
                false,
                0
            )
        )
        rvDrivers.adapter = driversAdapter
    }

    private fun setupEventsGrid() {
        val context = getContext()
        // A horizontal grid with span 2 fills each column top then bottom, so list items 0 and 1
        // form the first column, items 2 and 3 the next, and so on; showEventsGrid depends on this
        // order.
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        rvEvents.layoutManager = layoutManager
        rvEvents.addItemDecoration(
            UniformSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.edit_prediction_events_grid_spacing))
        )
        rvEvents.adapter = eventsAdapter
    }

    private fun setupListeners() {
        // Only driver items react; any other item type in this adapter is ignored.
        driversAdapter.setOnItemClickListener { item, _ ->
            if (item is PredictionDriverItem) {
                presenter.selectPosition(item.driverPosition)
            }
        }

        // This adapter holds both position slots and events, so the item type decides whether a
        // tap selects an event or toggles a slot number.
        eventsAdapter.setOnItemClickListener { item, _ ->
            if (item is EventItem) {
                presenter.selectPrediction(item.eventInfo)
            } else if (item is PredictionPositionItem) {
                presenter.togglePositionNumber(item.position)
            }
        }

        btnClear.setOnClickListener {
            presenter.clearPredictions()
        }
        btnRefresh.setOnClickListener {
            presenter.loadPredictionData(viewModel.raceId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The loadPrevious navigation argument decides editability before any data is loaded.
        presenter.setEditable(viewModel.loadPrevious)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_predictions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val context = getContext() ?: return
        // Evaluated each time the menu is prepared, so the icon colour and enabled state track the
        // presenter after each invalidateOptionMenu call.
        val canSubmit = presenter.isSubmitAllowed
        val iconId = R.drawable.ic_confirm
        val itemId = R.id.action_confirm_prediction
        val item = menu.findItem(itemId)
        val confirmIcon = getResources().getDrawable(iconId, getContext()?.theme)
        val colorId = if (canSubmit) R.color.colorGreen else R.color.colorGrey5
        val iconColor = androidx.core.content.ContextCompat.getColor(context, colorId)
        // mutate keeps the tint from spreading to other drawables that share the same resource
        // state.
        confirmIcon.mutate()
            .setColorFilter(PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN))
        item.icon = confirmIcon
        item.isEnabled = canSubmit
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_confirm_prediction -> {
            presenter.submitPrediction()
            true
        }
        R.id.action_clear_prediction -> {
            presenter.clearPredictions()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_edit_prediction,
        container,
        false
    )

    override fun navigateUp() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }


    // The main container stays hidden until updateUiByRace shows it again.
    override fun showLoading() {
        pbLoading.visible()
        errorContainer.gone()
        mainContainer.gone()
    }

    override fun hideLoading() {
        pbLoading.gone()
    }

    override fun showUploadProgress() {
        progressDialog?.show(getChildFragmentManager(), EditPredictionFragment::class.java.simpleName)
    }

    override fun hideUploadProgress() {
        progressDialog?.dismiss()
    }

    override fun invalidateOptionMenu() {
        getActivity()?.invalidateOptionsMenu()
    }

    // A driver is highlighted when it equals selectedPos; a null selectedPos leaves every driver
    // unselected.
    override fun showDriversGrid(grid: List<Position>, selectedPos: Position?) {
        val driverItems = grid.map {
            PredictionDriverItem(it, it == selectedPos)
        }
        driversAdapter.update(driverItems)
    }

    override fun showEventsGrid(
        positions: List<Position>,
        events: List<EventModel>,
        selectedEvent: EventModel?,
        selectedPos: Int?
    ) {
        // Example: the slots are added in the order 1,6,2,7,3,8,4,9,5,10, so the columns become
        // (1,6),(2,7) and so on. The events come after the ten slots and fill further columns two
        // at a time.
        val models = mutableListOf<Item<*>>()
        // Pairs position n with n + 5 so the two-row grid reads 1..5 on top and 6..10 below
        val prediction =
            (1..5).map { pos ->
                val selectedLeft = selectedPos != null && pos == selectedPos
                val selectedRight = selectedPos != null && (pos + 5) == selectedPos
                val left = createPositionItem(positions, pos, selectedLeft)
                val right = createPositionItem(positions, pos + 5, selectedRight)
                listOf(left, right)
            }.flatten()
        models.addAll(prediction)
        models.addAll(events.map {
            EventItem(it, it == selectedEvent)
        })
        eventsAdapter.update(models)
    }

    override fun updateUiByRace(race: Race) {
        setActivityTitleText(race.name)
        mainContainer.visible()
    }

    override fun showErrorToast() {
        val prefixError = getString(R.string.error_title_unknown)
        val error = getString(R.string.error_text_unknown)
        // Joins the title and body strings with a space into one toast message.
        val error_text = "$prefixError $error"
        Toast.makeText(getContext(), error_text, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String) {
        // Besides the base error display, hides the spinner and content so only the error remains.
        super.showError(message)
        pbLoading.gone()
        mainContainer.gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDriversGrid()
        setupEventsGrid()
        setupListeners()
        progressDialog = ProgressDialogFragment.newInstance(
            getString(R.string.edit_profile_dialog_updating)
        )
        // Runs after the adapters and listeners are attached, so the presenter's first callbacks
        // find the grids ready.
        presenter.loadPredictionData(viewModel.raceId)
    }

    companion object
}
