/*
 * Runs an editing session for one race prediction: it loads PredictionInfo, copies its positions
 * into a local list and builds an EventModel for each event, paired with the driver whose position
 * holds that event. Taps on positions, events and position numbers set selection fields, and
 * saveSelection turns a complete selection into an edit. After an edit it uploads the whole
 * positions list; otherwise it only redraws both grids. Edits replace entries with copies at the
 * same index, so list order stays as loaded. Until loadPredictionData succeeds, predictionInfo is
 * null and nothing is saved or submitted.
 */
package com.valravel.mspredictor.prediction.presenter

import app.media.applyCompletableSchedulers
import app.media.applySingleSchedulers
import app.usecase.PredictionInteractor
import com.valravel.domain.model.Driver
import com.valravel.domain.model.Event
import com.valravel.domain.model.Position
import com.valravel.domain.model.predictions.PredictionInfo
import com.valravel.mspredictor.event.model.EventModel
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.view.races.RacesView
import org.koin.core.inject

class RacePredictionPresenter : BasePresenter<RacesView>() {
    private val useCase: PredictionInteractor by inject()
    private var editable: Boolean = false

    /**
     * Working copy of the loaded positions, compared against the loaded list in isSubmitAllowed;
     * entries are swapped for copies, never mutated.
     */
    private val positions = mutableListOf<Position>()
    private val predictions = mutableListOf<EventModel>()

    /**
     * At most one of selectedPrediction and selectedPositionNumber is set, because each selector
     * clears the other before saveSelection runs.
     */
    private var selectedPrediction: EventModel? = null
    private var selectedPositionNumber: Int? = null
    private var selectedPosition: Position? = null
    private var predictionInfo: PredictionInfo? = null

    /**
     * Falls back to 1..10 before loading; countPositions 8 gives 1..8, whose count of 8 feeds
     * countUnassignedPredictions.
     */
    private val positionRange: IntRange
        get() = 1..(predictionInfo?.prediction?.countPositions ?: 10)

    val isSubmitAllowed: Boolean
        get() {
            // Submission stays off until data is loaded and every number and event is assigned.
            val prediction = predictionInfo?.prediction ?: return false

            if (countUnassignedPredictions() != 0) {
                return false
            }

            // When a prediction already exists, the result is whether the local positions differ
            // from the loaded ones, so an unchanged resubmission is blocked; otherwise it depends
            // on isAllowMakePrediction.
            return prediction.race.isPredictionExist.takeIf { it }?.let {
                prediction.positions != positions
            } ?: prediction.race.isAllowMakePrediction
        }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    /**
     * The editable flag is read here, so setEditable must be called before loading for it to reach
     * getPredictionDetails.
     */
    fun loadPredictionData(raceId: Int) {
        addDisposable {
            viewState.showLoading()
            useCase.getPredictionDetails(raceId, editable)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<PredictionInfo>(viewState) {
                    override fun onSuccess(predictionInfo: PredictionInfo) {
                        this@RacePredictionPresenter.predictionInfo = predictionInfo
                        // Positions must be rebuilt before predictions, because each event's
                        // driver is looked up in the positions list.
                        rebuildPositions()
                        rebuildPredictions()
                        viewState.updateUiByRace(predictionInfo.prediction.race)
                        updateView()
                        viewState.hideLoading()
                    }
                })
        }

    }

    /**
     * Does nothing before loading or when the race disallows predictions; tapping the already
     * selected position clears it.
     */
    fun selectPosition(position: Position) = predictionInfo?.prediction?.race?.let {
        if (it.isAllowMakePrediction) {
            selectedPosition = if (selectedPosition == position) {
                null
            } else position
            saveSelection()
        }
    }

    private fun saveSelection() {
        val position = selectedPosition
        // Without a loaded race nothing is saved or redrawn.
        val raceId = predictionInfo?.prediction?.race?.id ?: return

        var needUpload = false
        if (position != null) {
            if (selectedPrediction != null) {
                // The assign methods reset the selection and redraw themselves, so this branch
                // only needs the upload.
                assignDriverToPosition(position, selectedPrediction!!.event)
                needUpload = true
            } else if (selectedPositionNumber != null) {
                assignPosition(position, selectedPositionNumber!!)
                needUpload = true
            }
        }
        if (needUpload) {
            useCase.savePositions(raceId, positions)
                .applyCompletableSchedulers()
                .subscribeWith(object : DisposableViewObserver(viewState) {
                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
        } else {
            // No edit took place, so the grids are redrawn just to show the changed selection.
            viewState.showEventsGrid(positions, predictions, selectedPrediction, selectedPositionNumber)
            viewState.showDriversGrid(positions, selectedPosition)
        }

    }


    fun selectPrediction(selected: EventModel) {
        predictionInfo?.prediction?.race?.let {
            if (!it.isAllowMakePrediction) {
                return
            }
        }

        // Tapping the same event again deselects it.
        selectedPrediction = if (selectedPrediction == selected) null else selected
        selectedPositionNumber = null

        saveSelection()
    }


    fun togglePositionNumber(position: Int) {
        predictionInfo?.prediction?.race?.let {
            if (!it.isAllowMakePrediction) {
                return
            }
        }
        // Toggles: with 3 selected, tapping 3 clears it, and tapping 5 selects 5.
        selectedPositionNumber = if (selectedPositionNumber == null || selectedPositionNumber != position) position else null
        selectedPrediction = null

        saveSelection()
    }

    /**
     * Returns null before loading; the inner return leaves the whole function when predictions are
     * not allowed.
     */
    fun submitPrediction(): Unit? = predictionInfo?.prediction?.race?.let { race ->
        predictionInfo?.prediction?.race?.let {
            if (!it.isAllowMakePrediction) {
                return Unit
            }
        }
        addDisposable {
            viewState.showUploadProgress()

            useCase.submitPositions(race.id, positions)
                .applyCompletableSchedulers()
                .subscribeWith(object : DisposableViewObserver(viewState) {
                    override fun onComplete() {
                        viewState.hideUploadProgress()
                        viewState.navigateUp()
                    }

                    override fun onError(e: Throwable) {
                        viewState.showErrorToast()
                        viewState.hideUploadProgress()
                    }
                })
        }
    }

    /**
     * Assign event to the driver of the specified position
     *
     * @param position whose driver gets the event
     * @param event    to assign
     */
    private fun assignDriverToPosition(position: Position, event: Event) {
        // The event is first taken from whichever position held it, so each event belongs to at
        // most one position.
        removeDriverFromPositions(event)

        // The match is made by driver rather than by Position equality, because the removal above
        // may have replaced the passed position's entry with a copy.
        var selectedIndex = positions.indexOfFirst { it.driver == position.driver }
        if (selectedIndex == -1) {
            return
        }

        val positionToAddEvent = positions[selectedIndex]
        positions.removeAt(selectedIndex)

        val newEvents = positionToAddEvent.events.toMutableList()
        newEvents.add(event)
        // The updated copy is put back at the same index to keep the grid order.
        positions.add(selectedIndex, positionToAddEvent.copy(events = newEvents))

        updatePredictionDriver(event, position.driver)

        resetSelection()
        updateView()
    }

    /**
     * Assign position number to specified position
     *
     * @param position to get the number
     * @param assignedPositionNumber number to assign, taken away from any other position
     */
    private fun assignPosition(position: Position, assignedPositionNumber: Int) {
        // This uses full equality, so a position that differs from the current entry is silently
        // ignored.
        val selectedIndex = positions.indexOf(position)
        if (selectedIndex == -1) {
            return
        }

        // Position numbers are kept unique: if A holds 3 and B is assigned 3, A's number becomes
        // null and B gets 3.
        val oldPositionIndex = positions.indexOfFirst { it.position == assignedPositionNumber }
        if (oldPositionIndex != -1) {
            val positionToFreeUp = positions[oldPositionIndex]
            positions.removeAt(oldPositionIndex)
            positions.add(oldPositionIndex, positionToFreeUp.copy(position = null))
        }

        val newPositionToAssign = position.copy(position = assignedPositionNumber)
        positions.removeAt(selectedIndex)
        positions.add(selectedIndex, newPositionToAssign)

        resetSelection()
        updateView()
    }

    /**
     * Rebuild list of predictions from prediction info and current positions
     */
    private fun rebuildPredictions() {
        // An event that no position holds gets a null driver.
        val events = predictionInfo ?: return
        predictions.clear()
        predictions.addAll(
            events.events.map { event ->
                EventModel(
                    event,
                    positions.firstOrNull { it.events.contains(event) }?.driver
                )
            }
        )
    }

    /**
     * Remove the specified event from the position holding it
     *
     * @param event to remove
     */
    private fun removeDriverFromPositions(event: Event) {
        val removeIndex = positions.indexOfFirst { it.events.contains(event) }
        if (removeIndex == -1) {
            return
        }
        val positionToUpdate = positions[removeIndex]
        positions.removeAt(removeIndex)
        positions.add(removeIndex, positionToUpdate.copy(events = positionToUpdate.events.filter { it != event }))
    }

    /**
     * Update and redraw view with new results of prediction
     */
    private fun updateView() {
        viewState.invalidateOptionMenu()
        viewState.showEventsGrid(positions, predictions, selectedPrediction, selectedPositionNumber)
        viewState.showDriversGrid(positions, selectedPosition)
    }

    /**
     * Update predicted event with new driver info
     */
    private fun updatePredictionDriver(event: Event, driver: Driver?) {
        // Predictions are matched by event; an event not in the list leaves predictions unchanged.
        val selectedEventIndex = predictions.indexOfFirst { it.event == event }
        if (selectedEventIndex == -1) {
            return
        }
        val event = predictions[selectedEventIndex]
        predictions.removeAt(selectedEventIndex)
        predictions.add(selectedEventIndex, event.copy(driver = driver))
    }

    /**
     * Rebuild positions from loaded prediction info
     */
    private fun rebuildPositions() = predictionInfo?.let {
        positions.clear()
        positions.addAll(it.prediction.positions)
    }

    /**
     * Reset selected elements
     */
    private fun resetSelection() {
        selectedPositionNumber = null
        selectedPrediction = null
        selectedPosition = null
    }

    /**
     * Calculate unassigned events count
     */
    private fun countUnassignedPredictions(): Int {
        // Free numbers plus driverless events, e.g. range 1..10 with 7 numbered positions and 2
        // driverless events gives 10 - 7 + 2 = 5.
        return positionRange.count() - positions.filter { it.position != null }.size + predictions.count { it.driver == null }
    }

    /**
     * Does nothing when the race disallows predictions.
     */
    fun clearPredictions() {
        predictionInfo?.prediction?.race?.let {
            if (!it.isAllowMakePrediction) {
                return
            }
        }
        // Every position keeps its driver but loses its number and events; this is not uploaded,
        // and selectedPosition is left as is.
        positions.map {
            it.copy(
                position = null,
                events = emptyList()
            )
        }.let {
            positions.clear()
            positions.addAll(it)
        }
        selectedPositionNumber = null
        selectedPrediction = null

        // Rebuilding after the reset leaves every event without a driver.
        rebuildPredictions()
        updateView()
    }

}
