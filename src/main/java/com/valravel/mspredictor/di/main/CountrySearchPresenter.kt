/*
 * Turns typed search text into country lists for a weakly held view. search() feeds a subject that
 * is debounced, whitespace-normalised, deduplicated and switched onto the use case, while
 * loadAllCountries() runs one direct request with a null query. Both paths share loadCountries and
 * one CompositeDisposable, so dispose() stops them together.
 */
package com.valravel.mspredictor.di.main

import app.media.applyObservableSchedulers
import app.usecase.CountryUseCase
import com.valravel.domain.model.Country
import com.valravel.mspredictor.home.CountriesView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class CountrySearchPresenter(
    view: CountriesView
) : KoinComponent {
    private val useCase: CountryUseCase by inject()

    private val disposables = CompositeDisposable()
    private val mQuerySubject = PublishSubject.create<String>()
    /**
     * Held weakly, so results arriving after the view is gone are dropped instead of keeping it
     * alive.
     */
    private val viewRef = WeakReference(view)

    init {
        // Subscribed at construction; switchMap abandons a pending search when newer text arrives,
        // so only the latest query updates the view.
        disposables.add(
            mQuerySubject
                .debounce(300, TimeUnit.MILLISECONDS)
                // collapse whitespace runs so equivalent queries are deduplicated
                .map { it.trim().replace("\\s+".toRegex(), " ") }
                .distinctUntilChanged()
                .switchMap { query -> loadCountries(query) }
                .applyObservableSchedulers()
                .subscribe({ countriesList ->
                    viewRef.get()?.showCountries(countriesList)
                }, {})
        )
    }

    /**
     * Errors become an empty stream here, inside switchMap, so a failed request emits nothing and
     * later queries still run.
     */
    private fun loadCountries(query: String?): Observable<List<Country>> {
        return useCase.searchCountries(query ?: "")
            .toObservable()
            .applyObservableSchedulers()
            .onErrorResumeNext(Observable.empty())
    }

    fun search(query: String) {
        mQuerySubject.onNext(query)
    }

    fun loadAllCountries() {
        disposables.add(
            loadCountries(null)
                .subscribe({ countriesList ->
                    viewRef.get()?.showCountries(countriesList)
                }, {})
        )
    }

    /**
     * After clear() the init pipeline is not rebuilt, so later search() calls reach no subscriber.
     */
    fun dispose() {
        disposables.clear()
    }
}
