/*
 * Saves and loads the recent suggestions in Hawk under one key; each read or write is wrapped in
 * an Rx source, so the storage access runs only when subscribed.
 */
package app.data.suggestions

import com.orhanobut.hawk.Hawk
import com.valravel.domain.model.suggestions.Suggestion
import com.valravel.domain.repository.suggestions.SuggestionApi
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

class SuggestionRepository : SuggestionApi {

    override fun loadSuggestions(): Single<List<Suggestion>> =
        Single.fromCallable(RecentSuggestionsLoader.instance)

    /**
     * The whole stored list is replaced by the given one, not appended to.
     */
    override fun saveSuggestions(suggestion: List<Suggestion>): Completable =
        Completable.fromCallable(SaveSuggestionsTask(suggestion))

    private class RecentSuggestionsLoader : Callable<List<Suggestion>> {

        // Gives an empty list when nothing has been saved yet.
        override fun call(): List<Suggestion> =
            Hawk.get(KEY_RECENT_SUGGESTIONS, emptyList())

        companion object {
            val instance = RecentSuggestionsLoader()
        }
    }

    private class SaveSuggestionsTask(private val suggestions: List<Suggestion>) : Callable<Any> {
        /**
         * Completable.fromCallable discards the value Hawk.put returns; the Completable completes
         * after the write or errors if it throws.
         */
        override fun call(): Any =
            Hawk.put(KEY_RECENT_SUGGESTIONS, suggestions)
    }

    private companion object SuggestionCompanion {
        const val KEY_RECENT_SUGGESTIONS = "com.valravel.data.repository.suggestions.extra.RECENT_SUGGESTIONS"
    }
}
