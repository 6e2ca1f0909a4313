/*
 * Stands between a presenter and its SearchLeagueView instances, turning each view call into a
 * Moxy command so that calls made while no view is attached are not simply lost. mViews and
 * mViewCommands come from MvpViewState and are shared by all methods. mViewCommands holds the
 * queue whose strategies decide which commands outlive delivery, and mViews holds the views
 * attached now. Each nested command stores the call's arguments so its apply() can replay the call
 * on a view attached later.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.suggestions.Suggestion;

import java.util.List;

// Moxy view state: each call is wrapped in a command that is recorded and then passed to the attached views.
public class LeagueViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<SearchLeagueView> implements SearchLeagueView {

    /**
     * Every override below keeps the same order: build the command, pass it to mViewCommands.beforeApply, return if hasNotView()
     * is true, otherwise call each view in mViews, then pass the same command to mViewCommands.afterApply.
     */
    @Override
    public void navigateToLogin() {
        // A new command is built on every call, and beforeApply gives it to its strategy before
        // any view sees the call, so the queue is updated even when delivery is skipped.
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new NavigateToLoginCommand();
        mViewCommands.beforeApply(viewCommand);
        // When hasNotView() is true the method returns before any view is called and before mViewCommands.afterApply runs, so
        // only mViewCommands.beforeApply has seen the command.
        if (hasNotView()) {
            // Under OneExecutionStateStrategy, beforeApply added the command to the queue and
            // afterApply would remove it, so returning here leaves it queued until a view attaches
            // and it is replayed there.
            return;
        }

        // Every attached view receives the same call, in the iteration order of mViews.
        for (SearchLeagueView view : mViews) {
            view.navigateToLogin();
        }

        // mViewCommands.afterApply is reached only after every view in mViews has been called; an exception thrown by a view
        // skips it.
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showPaginationLoading() {
        // ShowPaginationLoadingCommand and HidePaginationLoadingCommand are separate classes, so a
        // later hide does not cancel a queued show; when no view is attached, both are replayed in
        // the order they were issued.
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new ShowPaginationLoadingCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.showPaginationLoading();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showError(String message) {
        // The command keeps the message, so a later call to its apply() shows the same text.
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void hidePaginationLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new HidePaginationLoadingCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.hidePaginationLoading();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showNetworkError() {
        // Every error command here (showError, showNetworkError, showUnknownError) uses the
        // one-execution strategy, so an error already delivered to attached views is not shown
        // again to a view that attaches later.
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showLoading() {
        // For example, with no view attached, showLoading followed by hideLoading leaves both
        // commands queued, and a view attached later receives them in that same order.
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showUnknownError() {
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateLeagues(List<League> leagues) {
        // The command holds the same List reference that was passed in, not a copy, so changes
        // made to that list afterwards are what a later replay shows.
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new UpdateLeaguesCommand(leagues);
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.updateLeagues(leagues);
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateRecentSuggestions(List<Suggestion> suggestions) {
        // Suggestions are replayed only if no view was attached when this ran, because the
        // one-execution strategy drops the command once afterApply sees it, unlike the leagues
        // list.
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new UpdateRecentSuggestionsCommand(suggestions);
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.updateRecentSuggestions(suggestions);
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void clearData() {
        // AddToEndSingleStrategy replaces only commands of its own class, so this command leaves a
        // queued UpdateLeaguesCommand in place, and a view attached later still receives the last
        // leagues list.
        com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> viewCommand = new ClearDataCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (SearchLeagueView view : mViews) {
            view.clearData();
        }

        mViewCommands.afterApply(viewCommand);
    }

    /**
     * Each command's apply() repeats the matching view call, and the string given to super is the name
     * of that method.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        NavigateToLoginCommand() {
            // OneExecutionStateStrategy removes the command in afterApply, so once it is delivered
            // to attached views it is not replayed to views attached later; every command here
            // except UpdateLeaguesCommand uses it.
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            // The queue calls apply() on replay; the dispatcher methods above do not use it and
            // call each view directly.
            mvpView.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        /**
         * Public and final, so the text fixed at construction is exactly what apply() passes on.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ClearDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        ClearDataCommand() {
            super("clearData", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.clearData();
        }
    }

    public class UpdateRecentSuggestionsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        /**
         * Holds the caller's list reference as given; a null list is stored and passed on
         * unchanged.
         */
        public final List<Suggestion> suggestions;

        UpdateRecentSuggestionsCommand(List<Suggestion> suggestions) {
            super("updateRecentSuggestions", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

            this.suggestions = suggestions;
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            mvpView.updateRecentSuggestions(suggestions);
        }
    }

    public class UpdateLeaguesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SearchLeagueView> {
        public final List<League> leagues;

        UpdateLeaguesCommand(List<League> leagues) {
            // This is the only command here that passes com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy to super; all the others
            // pass com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.
            super("updateLeagues", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            // AddToEndSingleStrategy removes any earlier UpdateLeaguesCommand from the queue
            // before adding this one and leaves it there after delivery, so a view attached at any
            // later point gets only the most recent leagues list.
            this.leagues = leagues;
        }

        @Override
        public void apply(SearchLeagueView mvpView) {
            // Replays with the stored leagues field, so every view attached later receives the
            // same list object.
            mvpView.updateLeagues(leagues);
        }
    }
}
