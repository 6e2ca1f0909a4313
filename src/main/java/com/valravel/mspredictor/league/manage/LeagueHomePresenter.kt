/*
 * Drives the league home screen: loadData shows the loading indicator, then requests the user's
 * leagues and suggested leagues together and, as a separate request, whether invitations exist.
 * The two league requests are zipped, so the view gets both lists in one success callback, built
 * by LeagueListsCombiner, and only then hides loading. While a view is attached, each emission of
 * the shared series subject clears the registered disposables and reruns the whole load.
 */
package com.valravel.mspredictor.league.manage

import app.league.interactor.LeagueInteractor
import app.media.applyObservableSchedulers
import app.media.applySingleSchedulers
import com.valravel.domain.model.leagues.LeagueList
import com.valravel.domain.model.series.SeriesShort
import com.valravel.mspredictor.league.state.LeagueListsState
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.presentation.view.league.LeaguesListView
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import org.koin.core.qualifier.named

class LeagueHomePresenter : BasePresenter<LeaguesListView>() {

    /**
     * Holds only the series-subject subscription made in attachView; it is disposed in detachView,
     * apart from the disposables registered through addDisposable.
     */
    private var subscription: Disposable? = null
    private val scope = getKoin()._scopeRegistry.rootScope
    /**
     * Resolved from the root scope on first use, not when the presenter is constructed.
     */
    private val useCase: LeagueInteractor by lazy {
        scope.get<LeagueInteractor>()
    }
    private val seriesScope = getKoin()._scopeRegistry.rootScope
    /**
     * Looked up by the "SeriesSubject" qualifier; any emission on that instance triggers the
     * reload set up in attachView.
     */
    private val seriesSubject: Subject<SeriesShort> by lazy {
        seriesScope.get<Subject<SeriesShort>>(named("SeriesSubject"))
    }

    private fun checkInvitation() {
        addDisposable {
            useCase.hasInvitations()
                .applySingleSchedulers()
                .subscribeWith(object: SingleViewObserver<Boolean>(viewState) {
                    override fun onSuccess(model: Boolean) {
                        // The boolean result from hasInvitations is passed straight on to toggle
                        // the option menu.
                        viewState.updateOptionMenu(model)
                    }
                })
        }
    }

    private fun loadLeagueLists() {
        addDisposable {
            // zip waits for both requests, each asking with 1 and 10; if either fails, the zipped
            // Single fails, so this onSuccess and its hideLoading are not reached.
            Single.zip(
                useCase.fetchUserLeaguesPage(1, 10),
                useCase.suggestLeagues(1, 10),
                LeagueListsCombiner
            )
            .applySingleSchedulers()
            .subscribeWith(object : SingleViewObserver<LeagueListsState>(viewState) {
                override fun onSuccess(model: LeagueListsState) {
                    viewState.showUserLeagues(model.myLeagues)
                    viewState.showSuggestedLeagues(model.suggestedLeagues)
                    viewState.hideLoading()
                }
            })
        }
    }

    fun loadData() {
        viewState.showLoading()
        loadLeagueLists()
        checkInvitation()
    }

    fun refresh() {
        loadData()
    }

    override fun attachView(view: LeaguesListView) {
        super.attachView(view)
        // Reload the lists whenever a series is emitted
        subscription = seriesSubject
            .applyObservableSchedulers()
            .subscribe(object : Consumer<SeriesShort> {
                override fun accept(ss: SeriesShort) {
                    // Runs before refresh so the disposables registered earlier are cleared before
                    // the new requests are added.
                    clearDisposables()
                    refresh()
                }
            })
    }

    override fun detachView(view: LeaguesListView) {
        super.detachView(view)
        subscription?.dispose()
    }

    /**
     * Keeps only the items of each list, in the order zip passes them: user leagues first,
     * suggestions second.
     */
    private object LeagueListsCombiner : BiFunction<LeagueList, LeagueList, LeagueListsState> {
        override fun apply(myLeagues: LeagueList, suggestedLeagues: LeagueList): LeagueListsState {
            return LeagueListsState(myLeagues.items, suggestedLeagues.items)
        }
    }
}
