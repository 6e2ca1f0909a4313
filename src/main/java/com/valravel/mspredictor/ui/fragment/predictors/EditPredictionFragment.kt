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
import androidx.navigation.f_2
import androidx.recyclerview.widget.GridLayoutManager
import c.h.a.d_2
import c.h.a.h_2
import app.ui.holders.a_2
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
    private var progressDialog: ProgressDialogFragment? = null

    // Navigation arguments, read lazily from the fragment's argument bundle
    private val viewModel by f_2(EditPredictionFragmentArgs::class) {
        // Missing arguments fail fast here rather than yielding a default race.
        S0() ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Inject
    lateinit var presenter: RacePredictionPresenter

    private val driversAdapter = d_2<a_2>()
    private val eventsAdapter = d_2<a_2>()

    private fun createPositionItem(
        prediction: List<Position>,
        position: Int,
        selected: Boolean
    ): PredictionPositionItem {
        // A position with no entry in the prediction gives a slot with a null driver. If a
        // position repeats, the first entry wins.
        val driver = prediction.find { it.position == position }
        return PredictionPositionItem(position, driver?.driver, selected)
    }

    private fun setupDriversGrid() {
        val context = U0() ?: return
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
        val context = U0()
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        rvEvents.layoutManager = layoutManager
        rvEvents.addItemDecoration(
            UniformSpacingDecoration(j1().getDimensionPixelSize(R.dimen.edit_prediction_events_grid_spacing))
        )
        rvEvents.adapter = eventsAdapter
    }

    private fun setupListeners() {
        driversAdapter.U { item, _ ->
            if (item is PredictionDriverItem) {
                presenter.selectPosition(item.driverPosition)
            }
        }

        // This adapter holds both position and event items, so clicks are routed by item type.
        eventsAdapter.U { item, _ ->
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

    override fun O1(savedInstanceState: Bundle?) {
        super.O1(savedInstanceState)
        V2(true)
        // Editable mode is set before any view exists, so the presenter knows it before the first
        // load.
        presenter.setEditable(viewModel.loadPrevious)
    }

    override fun R1(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_predictions, menu)
        super.R1(menu, inflater)
    }

    override fun g2(menu: Menu) {
        super.g2(menu)
        val context = U0() ?: return
        // Icon colour and enabled state follow canSubmit at the time this runs. Later presenter
        // changes show only after the menu is invalidated again.
        val canSubmit = presenter.canSubmit()
        val iconId = R.drawable.ic_confirm
        val itemId = R.id.action_confirm_prediction
        val item = menu.findItem(itemId)
        val confirmIcon = j1().getDrawable(iconId, U0()?.theme)
        val colorId = if (canSubmit) R.color.colorGreen else R.color.colorGrey5
        val iconColor = androidx.core.content.b_2.d(context, colorId)
        // mutate() keeps the tint off other places that share this drawable's state.
        confirmIcon.mutate()
            .setColorFilter(PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN))
        item.icon = confirmIcon
        item.isEnabled = canSubmit
    }

    override fun c2(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_confirm_prediction -> {
            presenter.submitPrediction()
            true
        }
        R.id.action_clear_prediction -> {
            presenter.clearPredictions()
            true
        }
        else -> super.c2(item)
    }

    override fun S1(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_edit_prediction,
        container,
        false
    )

    override fun navigateUp() {
        androidx.navigation.fragment.a_2.a(this).v()
    }


    override fun showLoading() {
        visible(pbLoading)
        gone(errorContainer)
        // Content stays hidden until updateUiByRace shows mainContainer again.
        gone(mainContainer)
    }

    override fun hideLoading() {
        gone(pbLoading)
    }

    override fun showUploadProgress() {
        // progressDialog stays null until the view is created, so earlier calls do nothing.
        progressDialog?.A3(T0(), EditPredictionFragment::class.java.simpleName)
    }

    override fun hideUploadProgress() {
        progressDialog?.m3()
    }

    override fun invalidateOptionMenu() {
        n0()?.invalidateOptionsMenu()
    }

    override fun showDriversGrid(grid: List<Position>, selectedPos: Position?) {
        val driverItems = grid.map {
            // Selection is by equality with selectedPos. A null selectedPos marks no driver.
            PredictionDriverItem(it, it == selectedPos)
        }
        driversAdapter.V(driverItems)
    }

    override fun showEventsGrid(
        positions: List<Position>,
        events: List<EventModel>,
        selectedEvent: EventModel?,
        selectedPos: Int?
    ) {
        val models = mutableListOf<h_2<*>>()
        // Pairs position n with n + 5 so the two-row grid reads 1..5 on top and 6..10 below
        val prediction =
            (1..5).map { pos ->
                val selectedLeft = selectedPos != null && pos == selectedPos
                // With selectedPos = 7, only the right item of pos 2 is selected. A null
                // selectedPos selects nothing.
                val selectedRight = selectedPos != null && (pos + 5) == selectedPos
                val left = createPositionItem(positions, pos, selectedLeft)
                val right = createPositionItem(positions, pos + 5, selectedRight)
                // Emits 1,6,2,7,3,8,4,9,5,10. A span-2 horizontal grid fills each column top then
                // bottom, so this order gives the two rows.
                listOf(left, right)
            }.flatten()
        // Position items go first, so events start in the columns after the 5/10 pair.
        models.addAll(prediction)
        models.addAll(events.map {
            EventItem(it, it == selectedEvent)
        })
        eventsAdapter.V(models)
    }

    override fun updateUiByRace(race: Race) {
        setActivityTitle(race.name)
        visible(mainContainer)
    }

    override fun showErrorToast() {
        val prefixError = o1(R.string.error_title_unknown)
        val error = o1(R.string.error_text_unknown)
        val error_text = "$prefixError $error"
        Toast.makeText(U0(), error_text, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String) {
        super.showError(message)
        // On error, the spinner and content are hidden, leaving only the error view.
        gone(pbLoading)
        gone(mainContainer)
    }

    override fun n2(view: View, savedInstanceState: Bundle?) {
        super.n2(view, savedInstanceState)
        setupDriversGrid()
        setupEventsGrid()
        setupListeners()
        // The dialog is built before loading starts, so upload progress can be shown from the
        // first presenter callback.
        progressDialog = ProgressDialogFragment.newInstance(
            o1(R.string.edit_profile_dialog_updating)
        )
        // Loading starts last, so results land in grids whose adapters and listeners are already
        // attached.
        presenter.loadPredictionData(viewModel.raceId)
    }

    companion object
}
