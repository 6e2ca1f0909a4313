/*
 * Queues each RaceListView call as a Moxy ViewCommand and applies it to the views currently
 * attached, so that views attaching later can be replayed the recorded calls. The public methods
 * mirror those of LeagueListViewState one for one. They differ in the view type and in
 * updateLastResults taking Race objects. Inner commands capture the arguments and repeat the call
 * in apply(...). Loading, error and login commands accumulate under AddToEndStrategy, while the
 * results command keeps only its latest instance.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Uses the same pattern as LeagueListViewState, typed for RaceListView. Each call is handed to
 * mViewCommands.beforeApply, then checked with hasNotView(), then fanned out to every view in mViews, then handed to mViewCommands.afterApply.
 */
public class RaceListViewState extends com.arellomobile.mvp.viewstate.MvpViewState<RaceListView> implements RaceListView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        // Order matters: mViewCommands.beforeApply runs before the early return, so it receives calls that never reach a
        // view. mViewCommands.afterApply runs only once the loop over mViews has finished. An empty mViews skips the loop and
        // still reaches mViewCommands.afterApply.
        mViewCommands.beforeApply(navigateToLoginCommand);
        if (hasNotView()) {
            return;
        }

        for (RaceListView raceView : mViews) {
            raceView.navigateToLogin();
        }

        mViewCommands.afterApply(navigateToLoginCommand);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        // With AddToEndStrategy this appends to the queue even when the early return below
        // follows, so the call is replayed once a view attaches.
        mViewCommands.beforeApply(showPaginationLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (RaceListView raceView : mViews) {
            raceView.showPaginationLoading();
        }

        mViewCommands.afterApply(showPaginationLoadingCommand);
    }

    /**
     * message may be any string, null included. It goes unchanged to each view and into the
     * command, and repeated errors all stay queued.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (RaceListView raceView : mViews) {
            raceView.showError(message);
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

        for (RaceListView raceView : mViews) {
            raceView.hidePaginationLoading();
        }

        mViewCommands.afterApply(hidePaginationLoadingCommand);
    }

    /**
     * Two network failures before a view attaches queue two commands, so that view receives
     * showNetworkError twice.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (RaceListView raceView : mViews) {
            raceView.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * showLoading followed by hideLoading leaves both commands queued in order, and replay ends
     * with hideLoading, matching the live state.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (RaceListView raceView : mViews) {
            raceView.showLoading();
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

        for (RaceListView raceView : mViews) {
            raceView.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Carries no detail, unlike showError. Every call adds one more queued entry.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(showUnknownErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (RaceListView raceView : mViews) {
            raceView.showUnknownError();
        }

        mViewCommands.afterApply(showUnknownErrorCommand);
    }

    /**
     * Each call replaces the previous UpdateLastResultsCommand in the queue: with races R1 then
     * R2, a later view gets only R2.
     */
    @Override
    public void updateLastResults(List<Race> races) {
        UpdateLastResultsCommand updateLastResultsCommand = new UpdateLastResultsCommand(races);
        // For AddToEndSingleStrategy this removes any earlier UpdateLastResultsCommand before
        // appending, even when no view is attached.
        mViewCommands.beforeApply(updateLastResultsCommand);
        if (hasNotView()) {
            return;
        }

        // Views are updated in mViews order with the same list reference. An exception from one
        // view ends the loop before afterApply.
        for (RaceListView raceView : mViews) {
            raceView.updateLastResults(races);
        }

        mViewCommands.afterApply(updateLastResultsCommand);
    }


    /**
     * Queued under AddToEndStrategy, so a login request made while no view is attached is still
     * delivered when one attaches.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Targets only the view passed in. Replay supplies that view, while navigateToLogin itself
         * loops over mViews.
         */
        @Override
        public void apply(RaceListView raceView) {
            raceView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceListView raceView) {
            raceView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        /**
         * A public final field set once in the constructor, and the only state this command
         * carries.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * Replays with the message captured at construction, not any newer message.
         */
        @Override
        public void apply(RaceListView raceView) {
            raceView.showError(message);
        }
    }

    /**
     * The show and hide pagination commands share AddToEndStrategy, so neither evicts the other.
     */
    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceListView raceView) {
            raceView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceListView raceView) {
            raceView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceListView raceView) {
            raceView.showLoading();
        }
    }

    /**
     * Does not remove a queued ShowLoadingCommand, because AddToEndStrategy only appends.
     */
    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceListView raceView) {
            raceView.hideLoading();
        }
    }

    /**
     * No fields, so each instance replays the identical call.
     */
    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceListView raceView) {
            raceView.showUnknownError();
        }
    }

    /**
     * Built with com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy, while every other command in this class uses com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
     */
    public class UpdateLastResultsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceListView> {

        public final List<Race> races;

        UpdateLastResultsCommand(List<Race> races) {
            // Stores the list reference itself; later changes to the caller's list are visible
            // when apply(...) runs.
            super("updateLastResults", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.races = races;
        }

        /**
         * Passes the stored list even if it is empty or null, with no check made here.
         */
        @Override
        public void apply(RaceListView raceView) {
            raceView.updateLastResults(races);
        }
    }
}
