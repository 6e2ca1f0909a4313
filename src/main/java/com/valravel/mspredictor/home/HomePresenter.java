package com.valravel.mspredictor.home;

import com.valravel.domain.model.races.Race;
import com.valravel.domain.model.users.User;
import com.valravel.domain.model.users.UserProfileInfo;

import java.util.Iterator;

/**
 * Same structure as ResultsPresenter: each HomeView call becomes a command that goes to f.b, is
 * forwarded to every view in g unless w() returns true, and then goes to f.a.
 */
public class HomePresenter extends c.b.a.n.a_2<HomeView> implements HomeView {
    @Override
    public void navigateToAchievements(User user) {
        NavigateToAchievementsCommand command = new NavigateToAchievementsCommand(user);
        // f.b always receives the command, even if the w() check below returns early.
        this.f.b(command);
        // Returning here skips both the views in g and f.a.
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.navigateToAchievements(user);
        }

        // Reached only after every view in g got the call.
        this.f.a(command);
    }

    @Override
    public void showUserInfo(UserProfileInfo userInfo) {
        ShowUserInfoCommand command = new ShowUserInfoCommand(userInfo);
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showUserInfo(userInfo);
        }

        this.f.a(command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.navigateToLogin();
        }

        this.f.a(command);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showPaginationLoading();
        }

        this.f.a(command);
    }

    @Override
    public void showError(String age) {
        ShowErrorCommand command = new ShowErrorCommand(age);
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showError(age);
        }

        this.f.a(command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.hidePaginationLoading();
        }

        this.f.a(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showNetworkError();
        }

        this.f.a(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showLoading();
        }

        this.f.a(command);
    }

    @Override
    public void openRacePrediction(User user, Race race) {
        OpenRacePredictionCommand command = new OpenRacePredictionCommand(user, race);
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.openRacePrediction(user, race);
        }

        this.f.a(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.hideLoading();
        }

        this.f.a(command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showUnknownError();
        }

        this.f.a(command);
    }

    @Override
    public void navigateToLastResults(User user) {
        NavigateToLastResultsCommand command = new NavigateToLastResultsCommand(user);
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.navigateToLastResults(user);
        }

        this.f.a(command);
    }

    @Override
    public void navigateToSeriesLeaderboard(User user, int seriesId) {
        // seriesId is stored in the command field named index and passed back unchanged. For
        // example, 3 in gives 3 out.
        NavigateToSeriesLeaderboardCommand command = new NavigateToSeriesLeaderboardCommand(user, seriesId);
        this.f.b(command);
        if (this.w()) return;
        Iterator<HomeView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.navigateToSeriesLeaderboard(user, seriesId);
        }

        this.f.a(command);
    }

    /**
     * Each command's a(view) repeats one HomeView call with the arguments captured at
     * construction. The string passed to super matches that method's name.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<HomeView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<HomeView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<HomeView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<HomeView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(HomeView view) {
            view.showError(this.message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<HomeView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<HomeView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<HomeView> {
        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<HomeView> {
        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.showLoading();
        }
    }

    public class NavigateToSeriesLeaderboardCommand extends c.b.a.n.b_2<HomeView> {
        public final User user;
        /**
         * Holds the seriesId given to navigateToSeriesLeaderboard, despite the field name.
         */
        public final int index;

        NavigateToSeriesLeaderboardCommand(User user, int index) {
            // The four navigation commands (leaderboard, race prediction, achievements, last
            // results) pass d.d_2, where the loading and error commands pass d.b_2. Keep a new
            // command in line with the group it belongs to.
            super("navigateToSeriesLeaderboard", c.b.a.n.d.d_2.class);
            this.user = user;
            this.index = index;
        }

        @Override
        public void a(HomeView view) {
            view.navigateToSeriesLeaderboard(this.user, this.index);
        }
    }

    public class OpenRacePredictionCommand extends c.b.a.n.b_2<HomeView> {
        public final User user;
        public final Race race;

        OpenRacePredictionCommand(User user, Race race) {
            super("openRacePrediction", c.b.a.n.d.d_2.class);
            this.user = user;
            this.race = race;
        }

        @Override
        public void a(HomeView view) {
            view.openRacePrediction(this.user, this.race);
        }
    }

    public class NavigateToAchievementsCommand extends c.b.a.n.b_2<HomeView> {
        /**
         * Kept by reference, with no copy or null check.
         */
        public final User user;

        NavigateToAchievementsCommand(User user) {
            super("navigateToAchievements", c.b.a.n.d.d_2.class);
            this.user = user;
        }

        @Override
        public void a(HomeView view) {
            view.navigateToAchievements(this.user);
        }
    }

    public class NavigateToLastResultsCommand extends c.b.a.n.b_2<HomeView> {
        public final User user;

        NavigateToLastResultsCommand(User user) {
            super("navigateToLastResults", c.b.a.n.d.d_2.class);
            this.user = user;
        }

        @Override
        public void a(HomeView view) {
            view.navigateToLastResults(this.user);
        }
    }

    public class ShowUserInfoCommand extends c.b.a.n.b_2<HomeView> {
        public final UserProfileInfo userInfo;

        ShowUserInfoCommand(UserProfileInfo userInfo) {
            // ShowUserInfoCommand is the only command in either presenter that passes d.a_2.
            super("showUserInfo", c.b.a.n.d.a_2.class);
            // The profile object is stored as passed, so later changes to it show up whenever
            // a(...) runs.
            this.userInfo = userInfo;
        }

        @Override
        public void a(HomeView view) {
            view.showUserInfo(this.userInfo);
        }
    }
}
