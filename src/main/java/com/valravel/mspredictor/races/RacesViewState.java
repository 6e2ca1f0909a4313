/*
 * Records each RacesView call as a Moxy ViewCommand and forwards it to the views in mViews,
 * following the same steps in every public method: queue through beforeApply, stop on
 * hasNotView(), call each view, then afterApply. The nested classes capture each call's arguments
 * and repeat the call on one view through apply. updateRaces is the one call whose command
 * replaces earlier ones of its kind in the stored queue; every other call accumulates. The order
 * in which callers invoke these methods is the order their commands reach mViewCommands.
 */
package com.valravel.mspredictor.races;

import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Every RacesView call below is wrapped in a command object and then forwarded to each view in mViews.
 * The nested command classes repeat that same call on one view through apply(view).
 */
public class RacesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<RacesView>
        implements RacesView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        // The command is passed to mViewCommands.beforeApply before the hasNotView() check, so it is handed over even when no
        // view is called.
        mViewCommands.beforeApply(navigateToLoginCommand);
        // When hasNotView() is true the method returns right after mViewCommands.beforeApply. No view in mViews is called and mViewCommands.afterApply is
        // never reached for this command.
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.navigateToLogin();
        }
        // mViewCommands.afterApply gets the same instance that went to mViewCommands.beforeApply, and only after every view in mViews has taken
        // the call.
        mViewCommands.afterApply(navigateToLoginCommand);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        // Under AddToEndStrategy a showPaginationLoading and a later hidePaginationLoading both
        // stay queued, so replaying them in that order ends with pagination loading hidden.
        mViewCommands.beforeApply(showPaginationLoadingCommand);
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.showPaginationLoading();
        }
        mViewCommands.afterApply(showPaginationLoadingCommand);
    }

    @Override
    public void updateRaces(List<Race> races) {
        // The command takes the same list reference that each view receives below, so live views
        // and the stored command share one list object.
        UpdateRacesCommand updateRacesCommand = new UpdateRacesCommand(races);
        // With AddToEndSingleStrategy, beforeApply removes any earlier UpdateRacesCommand before
        // adding this one: updateRaces(listA) then updateRaces(listB) leaves only the listB
        // command queued.
        mViewCommands.beforeApply(updateRacesCommand);
        // Because queueing already happened above, an early return here still leaves the newest
        // list in mViewCommands.
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.updateRaces(races);
        }
        mViewCommands.afterApply(updateRacesCommand);
    }

    @Override
    public void showError(String message) {
        // The command and every view get the same message reference, and nothing here checks it,
        // so a null or empty message reaches both as is.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        mViewCommands.beforeApply(hidePaginationLoadingCommand);
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.hidePaginationLoading();
        }
        mViewCommands.afterApply(hidePaginationLoadingCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.showNetworkError();
        }
        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.showLoading();
        }
        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.hideLoading();
        }
        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(showUnknownErrorCommand);
        if (hasNotView()) return;
        for (RacesView view : mViews) {
            view.showUnknownError();
        }
        mViewCommands.afterApply(showUnknownErrorCommand);
    }

    /**
     * Carries no arguments. The tag passed to ViewCommand matches the view method name, and
     * AddToEndStrategy appends every instance, so two navigateToLogin calls leave two queued
     * commands.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RacesView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    /**
     * Queued alongside HidePaginationLoadingCommand; neither removes the other, so the final
     * pagination state after a replay depends on which came last.
     */
    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RacesView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    /**
     * The only command in this class that holds a list, and the only one whose earlier instances
     * are removed when a new one is queued.
     */
    public class UpdateRacesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        /**
         * This holds the caller's list reference as given, not a copy. apply(view) passes that same
         * reference, so later changes to the list show up there.
         */
        public final List<Race> races;

        UpdateRacesCommand(List<Race> races) {
            // This is the only command in this class built with com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy. Every other one
            // passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
            super("updateRaces", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.races = races;
        }

        @Override
        public void apply(RacesView mvpView) {
            // Passes the stored list reference; a null or empty list reaches the view unchanged,
            // since nothing here checks it.
            mvpView.updateRaces(races);
        }
    }

    /**
     * Holds the one argument of showError so that a later apply can repeat the call with the same
     * text.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        /**
         * The message is stored as received, null included, and passed on unchanged by apply(view).
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RacesView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RacesView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    /**
     * Carries no arguments; each showNetworkError call adds another entry to the queue rather than
     * replacing the previous one.
     */
    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RacesView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * showLoading and hideLoading are separate commands, both appended: the calls showLoading,
     * hideLoading, showLoading leave three entries, and replaying them ends with loading shown.
     */
    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RacesView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Paired with ShowLoadingCommand; whichever of the two was queued last decides the loading
     * state a replay ends in.
     */
    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RacesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Like every other command here, its apply only forwards the call, so any visible effect comes
     * from the view's own showUnknownError.
     */
    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RacesView mvpView) {
            mvpView.showUnknownError();
        }
    }
}
