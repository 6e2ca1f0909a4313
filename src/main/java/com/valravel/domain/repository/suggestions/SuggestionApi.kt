/*
 * Loads suggestions as a Single list, and saves a list as a Completable that signals only
 * completion or an error.
 */
package com.valravel.domain.repository.suggestions

import com.valravel.domain.model.suggestions.Suggestion
import io.reactivex.Completable
import io.reactivex.Single

interface SuggestionApi {

    fun loadSuggestions(): Single<List<Suggestion>>

    fun saveSuggestions(suggestion: List<Suggestion>): Completable
}
