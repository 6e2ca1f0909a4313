/*
 * Declares what a league invitation screen can be told, on top of ErrorView: a new avatar, upload
 * progress on and off, username and description errors, refresh results, an option menu refresh
 * and up navigation.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.mspredictor.view.pagination.ErrorView;

/**
 * League invitation view.
 *
 */
public interface LeagueInvitationView extends ErrorView {

    void updateAvatar(String filename);

    void showUploadProgress();

    void hideUploadProgress();

    void refreshInvitationLeagueError();

    void showUsernameError(String error);

    void invalidateOptionMenu();

    void navigateUp();

    void showDescriptionError(String error);

    void invitationRefreshed();
}
