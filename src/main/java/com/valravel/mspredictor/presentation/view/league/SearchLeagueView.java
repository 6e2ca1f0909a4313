/*
 * Declares the three calls a league search screen adds to those it inherits from LoadingView:
 * showing a leagues list, showing recent suggestions, and clearing its data.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.suggestions.Suggestion;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface SearchLeagueView extends LoadingView {
    void updateLeagues(List<League> leagues);
    void updateRecentSuggestions(List<Suggestion> suggestions);
    void clearData();
}
