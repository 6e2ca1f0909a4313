/*
 * Records every LeagueListView call as a Moxy ViewCommand and forwards it to the attached views,
 * so that a view attaching later can have the call replayed. Every override except
 * updateLastResults implements a LoadingView method. Each public method builds its matching inner
 * command, hands it to the command queue and applies it directly when a view is present. The inner
 * command classes hold the arguments and repeat the call in apply(...). The strategy class each
 * command passes decides what stays queued: AddToEndStrategy keeps every call, while
 * AddToEndSingleStrategy keeps only the latest command of that class.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.Member;

import java.util.List;

/**
 * Every override here follows one pattern: wrap the call and its arguments in a command, pass it
 * to mViewCommands.beforeApply, return if hasNotView() is true, otherwise call each view in mViews directly, then pass the same
 * command to mViewCommands.afterApply.
 */
public class LeagueListViewState extends com.arellomobile.mvp.viewstate.MvpViewState<LeagueListView> implements LeagueListView {

    @Override
    public void navigateToLogin() {
        // mViewCommands.beforeApply gets the command before the hasNotView() check, so it sees every call, including ones that
        // return early. mViewCommands.afterApply is reached only after all views in mViews have been called, and never when
        // hasNotView() is true. If mViews is empty, no view is called but mViewCommands.afterApply still gets the command.
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        mViewCommands.beforeApply(navigateToLoginCommand);
        if (hasNotView()) {
            return;
        }

        // Views are called in mViews iteration order. A view that throws ends the loop, and
        // afterApply is then not reached for this command.
        for (LeagueListView leagueView : mViews) {
            leagueView.navigateToLogin();
        }

        mViewCommands.afterApply(navigateToLoginCommand);
    }

    /**
     * Built with AddToEndStrategy, so each call stays queued. A showPaginationLoading followed by
     * hidePaginationLoading leaves both commands, and a view attached later replays them in that
     * order, ending hidden.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        mViewCommands.beforeApply(showPaginationLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueListView leagueView : mViews) {
            leagueView.showPaginationLoading();
        }

        mViewCommands.afterApply(showPaginationLoadingCommand);
    }

    /**
     * The message is stored on the command. Two calls with messages a and b leave two queued
     * ShowErrorCommand entries, which a later view receives as two showError calls.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueListView leagueView : mViews) {
            leagueView.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        mViewCommands.beforeApply(hidePaginationLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueListView leagueView : mViews) {
            leagueView.hidePaginationLoading();
        }

        mViewCommands.afterApply(hidePaginationLoadingCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueListView leagueView : mViews) {
            leagueView.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * showLoading and hideLoading both use AddToEndStrategy. Neither removes the other from the
     * queue, so the replay order matches the call order.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueListView leagueView : mViews) {
            leagueView.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueListView leagueView : mViews) {
            leagueView.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Takes no argument, like showNetworkError. Every call adds a fresh command, so three failures
     * queue three entries.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(showUnknownErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueListView leagueView : mViews) {
            leagueView.showUnknownError();
        }

        mViewCommands.afterApply(showUnknownErrorCommand);
    }

    /**
     * Takes a List<Member> here, whereas RaceListViewState's method of the same name takes races.
     * The list reference is passed unchanged to the command and to each view.
     */
    @Override
    public void updateLastResults(List<Member> members) {
        UpdateLastResultsCommand updateLastResultsCommand = new UpdateLastResultsCommand(members);
        mViewCommands.beforeApply(updateLastResultsCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueListView leagueView : mViews) {
            leagueView.updateLastResults(members);
        }

        mViewCommands.afterApply(updateLastResultsCommand);
    }


    /**
     * Each command keeps the arguments of one call, and apply(...) repeats that call on whatever view
     * it is given. The string passed to super is the name of the view method it replays.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        /**
         * Passes AddToEndStrategy, so a navigation request made while no view is attached stays
         * queued and is replayed when a view attaches.
         */
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Calls the method only on the view passed in, independent of mViews. The view state uses
         * this path when replaying queued commands.
         */
        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.showPaginationLoading();
        }
    }

    /**
     * Holds the message exactly as passed, null included, and forwards it unchanged on replay.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        /**
         * Public and final: set once in the constructor and readable outside the command.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.showLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.hideLoading();
        }
    }

    /**
     * Carries no fields, so every instance replays the identical call.
     */
    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.showUnknownError();
        }
    }

    /**
     * This is the only command in this class built with com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy; every other one passes
     * com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
     */
    public class UpdateLastResultsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueListView> {

        /**
         * Named results rather than members. It holds the same list reference that
         * updateLastResults received.
         */
        public final List<Member> results;

        UpdateLastResultsCommand(List<Member> results) {
            // With AddToEndSingleStrategy, two calls with lists A then B leave only the command
            // holding B in the queue, so a view attaching afterwards receives B once.
            super("updateLastResults", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.results = results;
        }

        @Override
        public void apply(LeagueListView leagueView) {
            leagueView.updateLastResults(results);
        }
    }
}
