package app.suggestions.interactor

import app.api.suggestions.SuggestionRepository
import com.valravel.domain.model.suggestions.Suggestion
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Passes calls straight to the repository with no mapping of its own.
 */
class SuggestionInteractor(
    private val repository: SuggestionRepository
) {
    fun getSuggestions(): Single<List<Suggestion>> =
        repository.getSuggestions()

    fun saveSuggestions(suggestions: List<Suggestion>): Completable =
        repository.saveSuggestions(suggestions)
}
