package app.data.suggestions

import c.g.a.g_2
import com.valravel.domain.model.suggestions.Suggestion
import com.valravel.domain.repository.suggestions.SuggestionApi
import d.a.b_2
import d.a.u
import java.util.concurrent.Callable

class SuggestionRepository : SuggestionApi {

    override fun loadSuggestions(): u<List<Suggestion>> =
        u.j(RecentSuggestionsLoader.instance)

    override fun saveSuggestions(suggestion: List<Suggestion>): b_2 =
        b_2.j(SaveSuggestionsTask(suggestion))

    private class RecentSuggestionsLoader : Callable<List<Suggestion>> {

        // Before anything is saved, this returns an empty list.
        override fun call(): List<Suggestion> =
            g_2.d(KEY_RECENT_SUGGESTIONS, emptyList())

        companion object {
            val instance = RecentSuggestionsLoader()
        }
    }

    /**
     * The list given at creation is written when call() runs and replaces the whole stored list.
     */
    private class SaveSuggestionsTask(private val suggestions: List<Suggestion>) : Callable<Any> {
        override fun call(): Any =
            g_2.f(KEY_RECENT_SUGGESTIONS, suggestions)
    }

    /**
     * Loader and saver must share this key.
     */
    private companion object SuggestionCompanion {
        const val KEY_RECENT_SUGGESTIONS = "com.valravel.data.repository.suggestions.extra.RECENT_SUGGESTIONS"
    }
}
