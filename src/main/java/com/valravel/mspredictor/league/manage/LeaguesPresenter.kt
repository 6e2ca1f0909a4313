/*
 * Loads one group of leagues into a growing list, 25 per request, keeping what has been loaded in
 * a LeagueListState. setGroupForLoad must be called before any load. loadInitial requests only
 * while the state holds no league state yet, loadMore only while the state reports more to load,
 * and refresh clears the state before requesting. Each success stores the returned list, appends
 * its items and shows the whole accumulated list. While a view is attached, each series emission
 * clears the registered disposables, shows loading and refreshes.
 */
package com.valravel.mspredictor.league.manage

import app.league.interactor.LeagueInteractor
import app.media.applyObservableSchedulers
import app.media.applySingleSchedulers
import com.valravel.domain.model.leagues.LeagueList
import com.valravel.domain.model.series.SeriesShort
import com.valravel.mspredictor.league.state.LeagueListState
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.presentation.view.league.LeaguesView
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import org.koin.core.qualifier.named

class LeaguesPresenter : BasePresenter<LeaguesView>() {

    /**
     * lateinit: reading it in createLoadObservable before setGroupForLoad throws, so the group
     * must be set first.
     */
    private lateinit var groupForLoad: LeaguesView.LeagueGroup
    private var subscription: Disposable? = null
    private val scope = getKoin()._scopeRegistry.rootScope
    private val useCase: LeagueInteractor by lazy {
        scope.get<LeagueInteractor>()
    }
    /**
     * Belongs to the presenter rather than the view, so loaded leagues and counts stay across
     * detachView and attachView.
     */
    private val state = LeagueListState()

    private val seriesScope = getKoin()._scopeRegistry.rootScope
    private val seriesSubject: Subject<SeriesShort> by lazy {
        seriesScope.get<Subject<SeriesShort>>(named("SeriesSubject"))
    }

    fun setGroupForLoad(group: LeaguesView.LeagueGroup) {
        groupForLoad = group
    }

    fun loadInitial() {
        // Once a list has been stored, a later call does nothing, so returning to the view does
        // not reload.
        if (state.getLeagueState() == null) {
            viewState.showLoading()
            loadLeagues()
        }
    }

    fun loadMore() {
        if (state.hasMoreToLoad()) {
            viewState.showPaginationLoading()
            loadLeagues()
        }
    }

    fun refresh() {
        // Cleared first so the next request's first argument is computed from the cleared state,
        // not from what was accumulated.
        state.clear()
        loadLeagues()
    }

    private fun loadLeagues() {
        addDisposable {
            createLoadObservable()
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<LeagueList>(viewState) {
                    override fun onSuccess(leaguesList: LeagueList) {
                        state.setLeagueState(leaguesList)
                        // Items are appended to the list the state holds, so each page extends the
                        // earlier ones, and the whole list is passed to the view each time.
                        state.getLeagues().addAll(leaguesList.items)
                        viewState.showLeagues(state.getLeagues())
                        // Both indicators are hidden because the same path serves initial, refresh
                        // and pagination loads.
                        viewState.hideLoading()
                        viewState.hidePaginationLoading()
                    }
                })
        }
    }

    private fun createLoadObservable(): Single<LeagueList> {
        // The first argument is the state's league count plus one: a count of 0 gives 1, a count
        // of 25 gives 26. SUGGESTED and INTERESTS make the same call.
        return when (groupForLoad) {
            LeaguesView.LeagueGroup.SUGGESTED -> useCase.suggestLeagues(state.getLeagueCount() + 1, 25)
            LeaguesView.LeagueGroup.MY -> useCase.fetchUserLeaguesPage(state.getLeagueCount() + 1, 25)
            LeaguesView.LeagueGroup.INTERESTS -> useCase.suggestLeagues(state.getLeagueCount() + 1, 25)
        }
    }

    override fun attachView(view: LeaguesView) {
        super.attachView(view)
        // Reload the list whenever a series is emitted
        subscription = seriesSubject
            .applyObservableSchedulers()
            .subscribe(object : Consumer<SeriesShort> {
                override fun accept(ss: SeriesShort) {
                    clearDisposables()
                    // Shown here because refresh itself does not call showLoading.
                    viewState.showLoading()
                    refresh()
                }
            })
    }

    override fun detachView(view: LeaguesView) {
        super.detachView(view)
        subscription?.dispose()
    }
}
