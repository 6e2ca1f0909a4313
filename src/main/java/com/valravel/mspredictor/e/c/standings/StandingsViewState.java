/*
 * Sits between the code that drives a standings screen and the StandingsView instances attached to
 * it. Each call becomes a ViewCommand, is offered to mViewCommands, and is forwarded to every
 * attached view. All nine public methods have the same shape and differ only in the command class
 * they build and the view method they call. The loading calls come in show/hide pairs, and each
 * half becomes its own command, so mViewCommands receives them in the order they are called. Only
 * updateStandings carries domain data. The other methods carry nothing, or, for showError, a
 * message string.
 */
package com.valravel.mspredictor.e.c.standings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.valravel.domain.model.races.Standings;

/**
 * Each StandingsView call is sent to every view in mViews and also wrapped in a command object. That
 * command's apply() repeats the same call on one view.
 */
public class StandingsViewState extends MvpViewState<StandingsView> implements StandingsView {

    @Override
    public void navigateToLogin() {
        // The command goes to mViewCommands.beforeApply before the hasNotView() check, so mViewCommands receives it even when no view is
        // called.
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        mViewCommands.beforeApply(navigateToLoginCommand);

        // When hasNotView() is true the method stops here, so no view in mViews is called and mViewCommands.afterApply is never
        // reached for this command.
        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.navigateToLogin();
        }

        // mViewCommands.afterApply runs only after every view in mViews has handled the call. If a view throws, mViewCommands.afterApply is
        // skipped.
        mViewCommands.afterApply(navigateToLoginCommand);
    }

    /**
     * Starts the pagination loading state. Nothing in this class links it to
     * hidePaginationLoading, so the hide call is a separate call that must come later.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        mViewCommands.beforeApply(showPaginationLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.showPaginationLoading();
        }

        mViewCommands.afterApply(showPaginationLoadingCommand);
    }

    /**
     * Example: showError("timeout") with one attached view calls view.showError("timeout") once.
     * Then afterApply receives a ShowErrorCommand whose message field holds "timeout".
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void updateStandings(Standings standings) {
        // The command holds the same Standings reference it was given. Later changes to that
        // object are seen whenever the command's apply() runs.
        UpdateStandingsCommand updateStandingsCommand = new UpdateStandingsCommand(standings);
        mViewCommands.beforeApply(updateStandingsCommand);

        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.updateStandings(standings);
        }

        mViewCommands.afterApply(updateStandingsCommand);
    }

    /**
     * This builds a separate HidePaginationLoadingCommand rather than withdrawing the earlier show
     * command, so both commands reach mViewCommands in call order.
     */
    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        mViewCommands.beforeApply(hidePaginationLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.hidePaginationLoading();
        }

        mViewCommands.afterApply(hidePaginationLoadingCommand);
    }

    /**
     * No argument is forwarded. The command and each view get only the fact that a network error
     * happened.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * Kept apart from showPaginationLoading: it has its own command class and name string, so the
     * two loading states are passed on as separate commands.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Mirrors showLoading step for step. Only the command class, HideLoadingCommand, and the
     * hideLoading() call differ.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Unlike showError, it carries no message, so all unknown-error commands differ only by object
     * identity.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(showUnknownErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (StandingsView view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(showUnknownErrorCommand);
    }

    /**
     * In each command the name string passed to super matches the StandingsView method that apply()
     * calls.
     */
    public class NavigateToLoginCommand extends ViewCommand<StandingsView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    /**
     * A stateless command: the constructor sets only the name and strategy, and apply() forwards
     * the call with no arguments.
     */
    public class ShowPaginationLoadingCommand extends ViewCommand<StandingsView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends ViewCommand<StandingsView> {
        /**
         * Public and final, set once in the constructor. Whatever was passed to showError, null
         * included, is kept as is.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.showError(message);
        }
    }

    public class UpdateStandingsCommand extends ViewCommand<StandingsView> {
        /**
         * The same object reference the caller passed to updateStandings. apply() hands that
         * reference to each view it is applied to.
         */
        public final Standings standings;

        UpdateStandingsCommand(Standings standings) {
            // This is the only command in this class that passes com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy. All the others
            // pass com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
            super("updateStandings", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.standings = standings;
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.updateStandings(standings);
        }
    }

    /**
     * Counterpart of ShowPaginationLoadingCommand. It has its own name string and, like the show
     * command, uses AddToEndStrategy.
     */
    public class HidePaginationLoadingCommand extends ViewCommand<StandingsView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    /**
     * Carries no data, so every instance replays the same showNetworkError() call.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<StandingsView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * Pairs with HideLoadingCommand. The two are separate classes, so each call to showLoading or
     * hideLoading yields its own command.
     */
    public class ShowLoadingCommand extends ViewCommand<StandingsView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Has no fields, and its apply() only calls hideLoading() on the given view.
     */
    public class HideLoadingCommand extends ViewCommand<StandingsView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The last of the stateless commands here. Its apply() calls showUnknownError() on the single
     * view passed in.
     */
    public class ShowUnknownErrorCommand extends ViewCommand<StandingsView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(StandingsView mvpView) {
            mvpView.showUnknownError();
        }
    }
}
