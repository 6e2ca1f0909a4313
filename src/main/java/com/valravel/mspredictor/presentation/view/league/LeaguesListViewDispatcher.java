/*
 * Relays LeaguesListView calls to the attached views and keeps one command per call, so the view
 * state can replay them to a view that attaches later. Each method wraps its arguments in a nested
 * command and runs it through mViewCommands. It then calls the matching method on the views in
 * mViews and closes with afterApply. The menu flag and the two league lists are each collapsed to
 * their latest value. Loading, pagination, error and login calls are stored in the order they are
 * made.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;

import java.util.List;

/**
 * Same shape as LeaguesViewDispatcher, with three extra calls: updateOptionMenu,
 * showSuggestedLeagues and showUserLeagues. Every method keeps the order mViewCommands.beforeApply(m), the hasNotView() check,
 * the loop over mViews, then mViewCommands.afterApply(m).
 */
public class LeaguesListViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<LeaguesListView>
        implements LeaguesListView {


    /**
     * The navigation, loading and error methods come from the LoadingView supertype and are routed
     * the same way as the three list-specific methods.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand m = new NavigateToLoginCommand();

        // This runs before the hasNotView() check, so it happens even when no view is called.
        this.mViewCommands.beforeApply(m);

        // When hasNotView() is true, no view in mViews is called and mViewCommands.afterApply(m) is not reached.
        if (this.hasNotView()) {
            return;
        }

        // If mViews is empty, nothing is called here, but mViewCommands.afterApply(m) still runs.
        for (LeaguesListView s : mViews) {
            s.navigateToLogin();
        }

        // Runs only after every view in mViews has returned. An exception from one view skips this call
        // and the views after it.
        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showPaginationLoading() {
        // Pagination show and hide are both stored. After showPaginationLoading and then
        // hidePaginationLoading, a replay calls both in that order and ends with the indicator
        // hidden.
        ShowPaginationLoadingCommand m = new ShowPaginationLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.showPaginationLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showError(String text) {
        // The text is captured in the command, so a replay shows the same message the current
        // views receive.
        ShowErrorCommand m = new ShowErrorCommand(text);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.showError(text);
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand m = new HidePaginationLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.hidePaginationLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand m = new ShowNetworkErrorCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.showNetworkError();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showLoading() {
        // Loading calls accumulate. Show, hide, show is stored as three commands and replays as
        // show, hide, show, so the loader ends up visible.
        ShowLoadingCommand m = new ShowLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.showLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand m = new HideLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.hideLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand m = new ShowUnknownErrorCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.showUnknownError();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void updateOptionMenu(boolean show) {
        // With AddToEndSingleStrategy, updateOptionMenu(true) followed by updateOptionMenu(false)
        // leaves only the false command stored, so a restored view is told once to hide the menu.
        UpdateOptionMenuCommand m = new UpdateOptionMenuCommand(show);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.updateOptionMenu(show);
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showSuggestedLeagues(List<League> list) {
        // The list is kept by reference, not copied, so changes the caller makes later are visible
        // when apply(...) runs.
        ShowSuggestedLeaguesCommand m = new ShowSuggestedLeaguesCommand(list);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.showSuggestedLeagues(list);
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showUserLeagues(List<League> list) {
        // ShowUserLeaguesCommand and ShowSuggestedLeaguesCommand are separate classes. Storing a
        // new user list therefore does not drop the stored suggested list, and each keeps its own
        // newest value.
        ShowUserLeaguesCommand m = new ShowUserLeaguesCommand(list);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesListView s : mViews) {
            s.showUserLeagues(list);
        }

        this.mViewCommands.afterApply(m);
    }


    /**
     * Each nested command stores one call's arguments and repeats exactly that call in apply(...).
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        NavigateToLoginCommand() {
            // The first argument is the tag, matching the view method name. The second names the
            // strategy class the view state uses for this command.
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        /**
         * Final, so the text given at construction is what every replay sends.
         */
        public final String message;

        ShowErrorCommand(String text) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = text;
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class UpdateOptionMenuCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        /**
         * The flag given to updateOptionMenu. apply(...) passes it back unchanged, and a newer
         * command replaces this one in the stored history.
         */
        public final boolean visible;

        UpdateOptionMenuCommand(boolean visible) {
            // The three commands added for LeaguesListView pass AddToEndSingleStrategy. All commands shared with the
            // other dispatchers pass AddToEndStrategy.
            super("updateOptionMenu", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.updateOptionMenu(visible);
        }
    }

    public class ShowSuggestedLeaguesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        /**
         * The caller's list itself, not a copy. Elements the caller adds or removes before replay
         * are what the restored view is shown.
         */
        public final List<League> suggestedLeagues;

        ShowSuggestedLeaguesCommand(List<League> suggestedLeagues) {
            super("showSuggestedLeagues", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.suggestedLeagues = suggestedLeagues;
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            mvpView.showSuggestedLeagues(suggestedLeagues);
        }
    }

    public class ShowUserLeaguesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesListView> {

        /**
         * Also the caller's own list, replaced in the stored history whenever showUserLeagues is
         * called again.
         */
        public final List<League> userLeagues;

        ShowUserLeaguesCommand(List<League> userLeagues) {
            super("showUserLeagues", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.userLeagues = userLeagues;
        }

        @Override
        public void apply(LeaguesListView mvpView) {
            // Replays the same showUserLeagues call the dispatcher's loop makes, on the view being
            // restored.
            mvpView.showUserLeagues(userLeagues);
        }
    }

}
