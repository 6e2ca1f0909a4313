/*
 * Declares a leagues screen that, on top of LoadingView, receives an option menu visibility flag
 * and separate suggested and user League lists.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

/**
 * Leagues list view.
 *
 */
public interface LeaguesListView extends LoadingView {


    void updateOptionMenu(boolean show);

    void showSuggestedLeagues(List<League> suggestedLeagues);

    void showUserLeagues(List<League> userLeagues);
}
