/*
 * Pages results from ResultsUseCase into a PredictionState store and pushes the accumulated items
 * to the AchievementsView. loadFirstPage and loadNextPage append each fetched batch to the store,
 * while refresh empties the store before fetching again. The stored page value goes unchanged to
 * every request as its first argument, next to the store's next page and a size of 100.
 */
package com.valravel.mspredictor.achievements

import app.media.applySingleSchedulers
import app.usecase.ResultsUseCase
import com.valravel.domain.model.AchievementsList
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.state.prediction.PredictionState
import com.valravel.mspredictor.ui.achievements.AchievementsView
import org.koin.core.inject

class AchievementsPresenter : BasePresenter<AchievementsView>() {

    private val useCase: ResultsUseCase by inject()
    private val achievementsStore = PredictionState()
    /**
     * Stays -1 until setPage is called, and that value is what getResults receives.
     */
    private var page: Int = -1

    private fun loadAchievements() =
            useCase.getResults(page, achievementsStore.getNextPage(), 100)
                    .applySingleSchedulers()
                    .subscribeWith(object : BasePresenter.SingleViewObserver<AchievementsList>(viewState) {
                        override fun onSuccess(achievementsList: AchievementsList) {
                            // Storing comes first so the view gets the full item list, including
                            // this batch.
                            storeAchievements(achievementsList)
                            viewState.updateAchievementsList(achievementsStore.items)
                            viewState.hideLoading()
                        }
                    })

    private fun storeAchievements(achievements: AchievementsList) {
        achievementsStore.statistics = achievements
        achievementsStore.items.addAll(achievements.items)
    }

    fun loadNextPage() {
        // No request is made once the store reports nothing more to load.
        if (!achievementsStore.hasMoreToLoad()) return
        viewState.showPaginationLoading()
        addDisposable { loadAchievements() }
    }

    fun refresh() {
        // Disposables are cleared before the store is emptied and the reload starts.
        clearDisposables()
        achievementsStore.clear()
        viewState.showLoading()
        addDisposable { loadAchievements() }
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun loadFirstPage() {
        // The full loading state shows only while nothing is stored yet, so a list that is already
        // shown stays on screen.
        if(achievementsStore.statistics == null) {
            viewState.showLoading()
        }
        addDisposable { loadAchievements() }
    }

    companion object {}
}
