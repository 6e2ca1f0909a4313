/*
 * Declares the home screen calls, adding profile display and navigation that take a User, a Race
 * or a series id to the calls inherited from LoadingView.
 */
package com.valravel.mspredictor.home;

import com.valravel.domain.model.races.Race;
import com.valravel.domain.model.users.User;
import com.valravel.domain.model.users.UserProfileInfo;
import com.valravel.mspredictor.view.pagination.LoadingView;

public interface HomeView extends LoadingView {
    void navigateToAchievements(User user);

    void showUserInfo(UserProfileInfo userInfo);

    void openRacePrediction(User user, Race race);

    void navigateToLastResults(User user);

    void navigateToSeriesLeaderboard(User user, int seriesId);
}
