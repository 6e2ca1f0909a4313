package com.valravel.mspredictor.league.manage

import app.core.common.rx.applyCompletableSchedulers
import app.core.common.rx.applyObservableSchedulers
import app.core.common.rx.applySingleSchedulers
import app.league.interactor.LeagueInteractor
import app.suggestions.interactor.SuggestionInteractor
import com.valravel.domain.model.leagues.LeagueList
import com.valravel.domain.model.series.SeriesShort
import com.valravel.domain.model.suggestions.Suggestion
import com.valravel.mspredictor.presentation.view.league.LeagueView3
import com.valravel.mspredictor.league.state.LeagueListState
import com.valravel.mspredictor.presenter.base.BasePresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

class LeagueSuggestionsPresenter : BasePresenter<LeagueView3>(), KoinComponent {

    private val scope = getKoin().rootScope
    private var query: String? = null
    private var subscription: Disposable? = null
    private val leagueUseCase: LeagueInteractor by lazy { scope.get<LeagueInteractor>() }
    private val suggestionUseCase: SuggestionInteractor by lazy { scope.get<SuggestionInteractor>() }
    private val pagination = LeagueListState()
    private val suggestions = mutableListOf<Suggestion>()
    private val seriesSubject: Subject<SeriesShort> by lazy { scope.get<Subject<SeriesShort>>(named("SeriesSubject")) }

    override fun attach(view: LeagueView3) {
        super.attach(view)
        // Reload the leagues whenever the selected series changes
        subscription = applyObservableSchedulers(seriesSubject)
            .subscribe(object : Consumer<SeriesShort> {
                override fun accept(t: SeriesShort) {
                    // Pending requests are cleared first so a reply for the previous series is not
                    // appended to the reloaded list.
                    clearDisposables()
                    refresh()
                }
            })
    }

    override fun detach(view: LeagueView3) {
        super.detach(view)
        subscription?.dispose()
    }

    fun search(query: String?) {
        // A null query is never recorded. Blank queries are dropped inside recordSuggestion.
        query?.let {
            recordSuggestion(query)
        }
        // Only a changed query, including a change to or from null, resets the list and paging.
        // Repeating the same query keeps them, so the load continues from the current count.
        if (query != this.query) {
            view.showLoading()
            view.clearData()
            pagination.clear()
            this.query = query
        }
        loadLeagues()
    }

    fun loadMore() {
        // Without more to load, no request is made and no loading indicator is shown.
        if (pagination.hasMoreToLoad()) {
            view.showPaginationLoading()
            loadLeagues()
        }
    }

    fun refresh() {
        view.showLoading()
        pagination.clear()
        loadLeagues()
    }

    fun loadSuggestions() {
        addDisposable {
            applySingleSchedulers(suggestionUseCase.getSuggestions())
                .subscribeWith(object : SingleViewObserver<List<Suggestion>>(view) {
                    override fun onSuccess(recent: List<Suggestion>) {
                        suggestions.clear()
                        suggestions.addAll(recent)
                        view.showRecentSuggestions(suggestions)
                    }
                })
        }
    }

    private fun loadLeagues() {
        addDisposable {
            // The start index is one past the leagues already counted: with 25 loaded, the next
            // page is requested from 26.
            applySingleSchedulers(
                leagueUseCase.searchLeagues(
                    pagination.getLeagueCount() + 1,
                    PAGE_SIZE,
                    query
                )
            )
                .subscribeWith(object : SingleViewObserver<LeagueList>(view) {
                    override fun onSuccess(leaguesList: LeagueList) {
                        pagination.setLeagueState(leaguesList)
                        pagination.leagues.addAll(leaguesList.items)
                        view.showLeagues(pagination.leagues)
                        view.hideLoading()
                    }
                })
        }
    }

    private fun recordSuggestion(query: String) {
        if (query.isBlank())
            return

        // The match is on the exact query text, so entries differing only in case or spacing stay
        // separate.
        val savedSuggestion = suggestions.find {
            it.query == query
        }

        // Move the query to the top of the recent list with a fresh timestamp
        if (savedSuggestion != null) {
            suggestions.remove(savedSuggestion)
            suggestions.add(0, savedSuggestion.copy(date = DateTime().toString()))
        } else {
            suggestions.add(0, Suggestion(query, DateTime().toString()))
        }
        // The whole in-memory list is saved. Until loadSuggestions has filled it, the list holds
        // only queries recorded here.
        addDisposable {
            applyCompletableSchedulers(suggestionUseCase.saveSuggestions(suggestions))
                .toObservable()
                .subscribe()
        }
    }

    companion object {
        private const val PAGE_SIZE = 25
    }

}
