package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.suggestions.Suggestion;

import java.util.List;

// Moxy view state: each call is wrapped in a command that is recorded and then passed to the attached views.
public class LeagueViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<LeagueView3> implements LeagueView3 {

    /**
     * Every override below keeps the same order: build the command, pass it to mViewCommands.beforeApply, return if hasNotView()
     * is true, otherwise call each view in mViews, then pass the same command to mViewCommands.afterApply.
     */
    @Override
    public void navigateToLogin() {
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new NavigateToLoginCommand();
        mViewCommands.beforeApply(viewCommand);
        // When hasNotView() is true the method returns before any view is called and before mViewCommands.afterApply runs, so
        // only mViewCommands.beforeApply has seen the command.
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.navigateToLogin();
        }

        // mViewCommands.afterApply is reached only after every view in mViews has been called; an exception thrown by a view
        // skips it.
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showPaginationLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new ShowPaginationLoadingCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.showPaginationLoading();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showError(String message) {
        // The command keeps the message, so a later call to its apply() shows the same text.
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void hidePaginationLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new HidePaginationLoadingCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.hidePaginationLoading();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showNetworkError() {
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showUnknownError() {
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateLeagues(List<League> leagues) {
        // The command holds a reference to this list, not a copy, so changes made to the list
        // after this call are visible when the command runs again.
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new UpdateLeaguesCommand(leagues);
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.updateLeagues(leagues);
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateRecentSuggestions(List<Suggestion> suggestions) {
        // As with updateLeagues, the command holds this same list object, so later changes to it
        // are seen when the command runs again.
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new UpdateRecentSuggestionsCommand(suggestions);
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.updateRecentSuggestions(suggestions);
        }

        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void clearData() {
        com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> viewCommand = new ClearDataCommand();
        mViewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueView3 view : mViews) {
            view.clearData();
        }

        mViewCommands.afterApply(viewCommand);
    }

    /**
     * Each command's apply() repeats the matching view call, and the string given to super is the name
     * of that method.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.showLoading();
        }
    }

    public class ClearDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        ClearDataCommand() {
            super("clearData", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.clearData();
        }
    }

    public class UpdateRecentSuggestionsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        public final List<Suggestion> suggestions;

        UpdateRecentSuggestionsCommand(List<Suggestion> suggestions) {
            super("updateRecentSuggestions", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

            this.suggestions = suggestions;
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.updateRecentSuggestions(suggestions);
        }
    }

    public class UpdateLeaguesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView3> {
        public final List<League> leagues;

        UpdateLeaguesCommand(List<League> leagues) {
            // This is the only command here that passes com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy to super; all the others
            // pass com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.
            super("updateLeagues", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.leagues = leagues;
        }

        @Override
        public void apply(LeagueView3 mvpView) {
            mvpView.updateLeagues(leagues);
        }
    }
}
