/*
 * Drives a league search screen: search, loadMore and refresh page through leagues from
 * LeagueInteractor, and each successful page is appended to the list held in pagination before the
 * whole list goes to the view. Each non-blank searched query is also recorded as a recent
 * suggestion and saved through SuggestionInteractor. attachView subscribes to the series subject
 * so that a series change drops tracked requests and reloads from the first page, and detachView
 * disposes that subscription. recordSuggestion can only find existing queries after
 * loadSuggestions has filled the in-memory list, and each save writes just that list.
 */
package com.valravel.mspredictor.league.manage

import app.media.applyCompletableSchedulers
import app.media.applyObservableSchedulers
import app.media.applySingleSchedulers
import app.league.interactor.LeagueInteractor
import app.suggestions.interactor.SuggestionInteractor
import com.valravel.domain.model.leagues.LeagueList
import com.valravel.domain.model.series.SeriesShort
import com.valravel.domain.model.suggestions.Suggestion
import com.valravel.mspredictor.presentation.view.league.SearchLeagueView
import com.valravel.mspredictor.league.state.LeagueListState
import com.valravel.mspredictor.presenter.base.BasePresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

class LeagueSuggestionsPresenter : BasePresenter<SearchLeagueView>(), KoinComponent {

    /**
     * Dependencies come from the root Koin scope and are resolved lazily, on first use.
     */
    private val scope = getKoin()._scopeRegistry.rootScope
    private var query: String? = null
    private var subscription: Disposable? = null
    private val leagueUseCase: LeagueInteractor by lazy { scope.get<LeagueInteractor>() }
    private val suggestionUseCase: SuggestionInteractor by lazy { scope.get<SuggestionInteractor>() }
    private val pagination = LeagueListState()
    private val suggestions = mutableListOf<Suggestion>()
    private val seriesSubject: Subject<SeriesShort> by lazy { scope.get<Subject<SeriesShort>>(named("SeriesSubject")) }

    override fun attachView(view: SearchLeagueView) {
        super.attachView(view)
        // Reload the leagues whenever the selected series changes
        subscription = seriesSubject.applyObservableSchedulers()
            .subscribe(object : Consumer<SeriesShort> {
                override fun accept(t: SeriesShort) {
                    clearDisposables()
                    refresh()
                }
            })
    }

    override fun detachView(view: SearchLeagueView) {
        super.detachView(view)
        subscription?.dispose()
    }

    fun search(query: String?) {
        // A new query drops pending requests so their results cannot land in the cleared list,
        // while repeating the same query keeps them and only loads another page.
        if (query != this.query) clearDisposables()
        query?.let {
            recordSuggestion(query)
        }
        // Only a changed query resets the list; the same query reaches loadLeagues with the
        // existing count, so it fetches the next page rather than starting over.
        if (query != this.query) {
            viewState.showLoading()
            viewState.clearData()
            pagination.clear()
            this.query = query
        }
        loadLeagues()
    }

    fun loadMore() {
        // Nothing is requested once the pagination state reports no more leagues.
        if (pagination.hasMoreToLoad()) {
            viewState.showPaginationLoading()
            loadLeagues()
        }
    }

    fun refresh() {
        viewState.showLoading()
        pagination.clear()
        loadLeagues()
    }

    fun loadSuggestions() {
        addDisposable {
            suggestionUseCase.getSuggestions().applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<List<Suggestion>>(viewState) {
                    override fun onSuccess(recent: List<Suggestion>) {
                        suggestions.clear()
                        suggestions.addAll(recent)
                        viewState.updateRecentSuggestions(suggestions)
                    }
                })
        }
    }

    private fun loadLeagues() {
        addDisposable {
            // The start index is one past the loaded count, so with 50 leagues loaded the request
            // asks for 25 leagues starting at 51.
            leagueUseCase.searchLeagues(
                    pagination.getLeagueCount() + 1,
                    PAGE_SIZE,
                    query
                ).applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<LeagueList>(viewState) {
                    override fun onSuccess(leaguesList: LeagueList) {
                        // Pagination state is updated from the page before its items are appended,
                        // and the view gets the whole accumulated list rather than just the new
                        // page.
                        pagination.setLeagueState(leaguesList)
                        pagination.leagues.addAll(leaguesList.items)
                        viewState.updateLeagues(pagination.leagues)
                        viewState.hideLoading()
                    }
                })
        }
    }

    private fun recordSuggestion(query: String) {
        // Blank queries are not recorded, just as null queries are skipped by search.
        if (query.isBlank())
            return

        val savedSuggestion = suggestions.find {
            it.query == query
        }

        // Move the query to the top of the recent list with a fresh timestamp
        if (savedSuggestion != null) {
            // An existing entry is replaced rather than repeated, so each query appears once in
            // the list.
            suggestions.remove(savedSuggestion)
            suggestions.add(0, savedSuggestion.copy(date = DateTime().toString()))
        } else {
            suggestions.add(0, Suggestion(query, DateTime().toString()))
        }
        addDisposable {
            // The whole list is saved each time, and both the completion and any error are
            // ignored.
            suggestionUseCase.saveSuggestions(suggestions).applyCompletableSchedulers()
                .toObservable<Unit>()
                .subscribe({ }, { })
        }
    }

    companion object {
        /**
         * Number of leagues requested per page.
         */
        private const val PAGE_SIZE = 25
    }

}
