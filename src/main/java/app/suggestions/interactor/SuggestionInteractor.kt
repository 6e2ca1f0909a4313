/*
 * Forwards suggestion reads and writes to the suggestion API unchanged: a Single list for loading,
 * a Completable for saving, and no state of its own.
 */
package app.suggestions.interactor

import com.valravel.domain.repository.suggestions.SuggestionApi
import com.valravel.domain.model.suggestions.Suggestion
import io.reactivex.Completable
import io.reactivex.Single

class SuggestionInteractor(
    private val repository: SuggestionApi
) {
    fun getSuggestions(): Single<List<Suggestion>> =
        repository.loadSuggestions()

    fun saveSuggestions(suggestions: List<Suggestion>): Completable =
        repository.saveSuggestions(suggestions)
}
