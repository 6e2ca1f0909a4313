/*
 * Adds to an error view calls for showing and hiding a progress dialog, enabling the launch
 * button, username and description errors, an avatar and a created League.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.mspredictor.view.pagination.ErrorView;

public interface LeagueView extends ErrorView {
    void hideProgressDialog();

    void onLeagueCreated(League league);

    void setLaunchButtonEnabled(boolean enabled);

    void showDescriptionError(String message);

    void showProgressDialog();

    void showUsernameError(String message);

    void updateAvatar(String avatar);
}
