package com.valravel.mspredictor.prediction.presenter

import app.media.applySingleSchedulers
import app.usecase.PredictionInteractor
import com.valravel.domain.model.predictions.RaceResults
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.view.races.PredictionView
import org.koin.core.inject

class PredictionResultPresenter : BasePresenter<PredictionView>() {

    private val useCase: PredictionInteractor by inject()

    private var raceId = 0
    private var positionNumber: Int? = null
    private var resultText: String? = null

    /**
     * Load prediction result
     */
    fun loadPredictionResult() {
        addDisposable {
            viewState.showLoading()
            useCase.getPredictionResultForUser(
                positionNumber,
                raceId
            ).applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<RaceResults>(viewState) {
                    override fun onSuccess(result: RaceResults) {
                        // showResultText does nothing until a load has succeeded.
                        resultText = result.shareLink
                        viewState.hideLoading()
                        // The race id is passed only when a prediction exists, otherwise 0.
                        viewState.showPredictionResult(result.driverResults, result.raceId.takeIf { result.race.isPredictionExist } ?: 0)
                        viewState.showBonuses(result.bonuses)
                        viewState.showStatistics(result.race)
                    }
                })
        }
    }

    /**
     * Share the link of the prediction result
     */
    fun showResultText() = resultText?.let {
        viewState.shareLink(it)
    }

    /**
     * Reload data, showing progress bar
     */
    fun reload() {
        viewState.showLoading()
        loadPredictionResult()
    }

    /**
     * Set specified position number
     *
     * @param positionNumber of position, -1 for none
     */
    private fun setPositionNumber(positionNumber: Int?) {
        // -1 means no position and is sent to the interactor as null.
        this.positionNumber = if (positionNumber == -1) null else positionNumber
    }

    /**
     * Set the arguments of the screen
     *
     * @param raceId         of current race
     * @param positionNumber of position, -1 for none
     */
    fun setArguments(raceId: Int, positionNumber: Int) {
        // loadPredictionResult reads these fields, so this must be called before loading; raceId
        // is 0 until then.
        this.raceId = raceId
        setPositionNumber(positionNumber)
    }
}
