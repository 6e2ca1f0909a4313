/*
 * Keeps Moxy's view state for the home screen: every HomeView method wraps its arguments in a
 * matching nested command, passes it through the inherited mViewCommands queue and calls the same
 * method on each view in mViews. The commands only store arguments and replay one HomeView call in
 * apply(view), which is how a view attached later catches up from the queue. The strategy class
 * each command hands to super decides what stays queued: login, loading and error calls pile up in
 * call order, the profile keeps one latest entry, and navigation calls are not kept.
 */
package com.valravel.mspredictor.home;

import com.valravel.domain.model.races.Race;
import com.valravel.domain.model.users.User;
import com.valravel.domain.model.users.UserProfileInfo;

import java.util.Iterator;

/**
 * Same structure as ResultsPresenter: each HomeView call becomes a command that goes to mViewCommands.beforeApply, is
 * forwarded to every view in mViews unless hasNotView() returns true, and then goes to mViewCommands.afterApply.
 */
public class HomePresenter extends com.arellomobile.mvp.viewstate.MvpViewState<HomeView> implements HomeView {
    /**
     * The User reference goes unchanged both to each view and into the command; since
     * NavigateToAchievementsCommand uses SkipStrategy, a view that attaches after this call is not
     * sent to achievements again.
     */
    @Override
    public void navigateToAchievements(User user) {
        NavigateToAchievementsCommand command = new NavigateToAchievementsCommand(user);
        // mViewCommands.beforeApply always receives the command, even if the hasNotView() check below returns early.
        this.mViewCommands.beforeApply(command);
        // Returning here skips both the views in mViews and mViewCommands.afterApply.
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        // Views are called in mViews' iteration order; if one of them throws, the views after it
        // are not called and mViewCommands.afterApply is never reached for this command.
        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.navigateToAchievements(user);
        }

        // Reached only after every view in mViews got the call.
        this.mViewCommands.afterApply(command);
    }

    /**
     * Forwards userInfo as is; because ShowUserInfoCommand uses AddToEndSingleStrategy, a newer
     * call replaces the older entry in the queue, so after profiles A then B a view attaching
     * later is shown only B.
     */
    @Override
    public void showUserInfo(UserProfileInfo userInfo) {
        ShowUserInfoCommand command = new ShowUserInfoCommand(userInfo);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showUserInfo(userInfo);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The command carries no data, and with AddToEndStrategy each call adds its own entry: two
     * calls made while hasNotView() is true leave two entries, so the next view to attach gets
     * navigateToLogin twice.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.navigateToLogin();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * showPaginationLoading and hidePaginationLoading each append a separate entry rather than
     * cancelling each other, so a late view replays both in call order and ends in whichever state
     * came last.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showPaginationLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The error text arrives in the parameter age and is stored as ShowErrorCommand.message; views
     * get the same reference, and a null value is passed on without any check.
     */
    @Override
    public void showError(String age) {
        ShowErrorCommand command = new ShowErrorCommand(age);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showError(age);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.hidePaginationLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Takes no message, unlike showError; it is queued with AddToEndStrategy, so a view attaching
     * after a network failure still receives showNetworkError when the queue is replayed.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showNetworkError();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * User and race travel together in one command so apply(view) repeats the exact pair; with
     * SkipStrategy the command is not kept, so only views in mViews at call time open the
     * prediction.
     */
    @Override
    public void openRacePrediction(User user, Race race) {
        OpenRacePredictionCommand command = new OpenRacePredictionCommand(user, race);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.openRacePrediction(user, race);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * hideLoading and showLoading also each get their own queue entry; for example show, hide,
     * show leaves three entries, and a view attaching afterwards ends with loading shown.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.showUnknownError();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Same flow as navigateToAchievements, differing only in the view method and command class;
     * the User is handed to views without a null check.
     */
    @Override
    public void navigateToLastResults(User user) {
        NavigateToLastResultsCommand command = new NavigateToLastResultsCommand(user);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.navigateToLastResults(user);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * seriesId is passed to views directly and saved in the command's index field, which
     * apply(view) hands back as the seriesId argument; no range check is made, so zero or negative
     * ids go through unchanged.
     */
    @Override
    public void navigateToSeriesLeaderboard(User user, int seriesId) {
        NavigateToSeriesLeaderboardCommand command = new NavigateToSeriesLeaderboardCommand(user, seriesId);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<HomeView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            HomeView viewCommand = iterator.next();
            viewCommand.navigateToSeriesLeaderboard(user, seriesId);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Each command's apply(view) repeats one HomeView call with the arguments captured at
     * construction. The string passed to super matches that method's name.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        /**
         * The constructors have no access modifier, so commands can only be built from inside the
         * com.valravel.mspredictor.home package, and as non-static inner classes each command
         * holds a reference to the presenter that created it.
         */
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        /**
         * Public and final, so the text can be read from the queued command but is fixed at
         * construction; a null string is stored as is.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(HomeView view) {
            view.showError(this.message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.showLoading();
        }
    }

    public class NavigateToSeriesLeaderboardCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        public final User user;
        /**
         * Holds the seriesId argument under the name index.
         */
        public final int index;

        NavigateToSeriesLeaderboardCommand(User user, int index) {
            // The four navigation commands (leaderboard, race prediction, achievements, last
            // results) pass SkipStrategy, where the loading and error commands pass AddToEndStrategy. Keep a new
            // command in line with the group it belongs to.
            super("navigateToSeriesLeaderboard", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.user = user;
            this.index = index;
        }

        @Override
        public void apply(HomeView view) {
            view.navigateToSeriesLeaderboard(this.user, this.index);
        }
    }

    public class OpenRacePredictionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        public final User user;
        public final Race race;

        OpenRacePredictionCommand(User user, Race race) {
            super("openRacePrediction", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.user = user;
            this.race = race;
        }

        @Override
        public void apply(HomeView view) {
            view.openRacePrediction(this.user, this.race);
        }
    }

    public class NavigateToAchievementsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        public final User user;

        NavigateToAchievementsCommand(User user) {
            super("navigateToAchievements", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(HomeView view) {
            view.navigateToAchievements(this.user);
        }
    }

    public class NavigateToLastResultsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        public final User user;

        NavigateToLastResultsCommand(User user) {
            super("navigateToLastResults", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(HomeView view) {
            view.navigateToLastResults(this.user);
        }
    }

    public class ShowUserInfoCommand extends com.arellomobile.mvp.viewstate.ViewCommand<HomeView> {
        public final UserProfileInfo userInfo;

        ShowUserInfoCommand(UserProfileInfo userInfo) {
            // ShowUserInfoCommand is the only command in either presenter that passes AddToEndSingleStrategy.
            super("showUserInfo", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            // The profile object is stored as passed, so later changes to it show up whenever
            // apply(...) runs.
            this.userInfo = userInfo;
        }

        @Override
        public void apply(HomeView view) {
            view.showUserInfo(this.userInfo);
        }
    }
}
