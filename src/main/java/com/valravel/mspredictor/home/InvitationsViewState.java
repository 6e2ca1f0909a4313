/*
 * Forwards each InvitationsView call to the attached views and records it as a command object in
 * the inherited queue, which can reapply it to a view attached later. Every public view method
 * builds one inner command that captures its arguments, and that command's apply(...) repeats the
 * same single call on one view. mViews, mViewCommands and hasNotView() are inherited state shared
 * by all methods. The strategy class each command constructor passes decides which recorded calls
 * the queue keeps: the grid update keeps only its latest call, while every other command
 * accumulates.
 */
package com.valravel.mspredictor.home;

import com.valravel.mspredictor.league.state.InvitationStateModel;

import java.util.List;

/**
 * This class mirrors PredictionViewState. It passes the command to mViewCommands.beforeApply, stops if hasNotView() is true,
 * calls each view in mViews, then passes the command to mViewCommands.afterApply. The qualified command names resolve to the
 * inner classes below.
 */
public class InvitationsViewState extends com.arellomobile.mvp.viewstate.MvpViewState<InvitationsView> implements InvitationsView {

    /**
     * Declared by a parent of InvitationsView rather than by InvitationsView itself; the command
     * is built first, so the queue sees it whether or not a view is attached.
     */
    @Override
    public void navigateToLogin() {
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.NavigateToLoginCommand();
        mViewCommands.beforeApply(command);
        // On this return the views are not called, and mViewCommands.afterApply never receives the command.
        if (hasNotView()) return;
        for (InvitationsView view : mViews) {
            view.navigateToLogin();
        }
        // Reached only after all views in mViews returned normally.
        mViewCommands.afterApply(command);

    }

    /**
     * A non-static inner class, so each command holds a reference to this view state; the
     * package-private constructor means only code in this package can create one.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        NavigateToLoginCommand() {
            // The tag passed to ViewCommand is the view method name, the same call apply(...)
            // makes; AddToEndStrategy appends each new command, so two logins queue two entries.
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationsView view) {
            view.navigateToLogin();
        }
    }

    /**
     * Each call appends a fresh command; a later hidePaginationLoading is a different command
     * class and does not remove earlier show entries, so replay runs them in their original order.
     */
    @Override
    public void showPaginationLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.ShowPaginationLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (InvitationsView view : mViews) {
            view.showPaginationLoading();
        }
        mViewCommands.afterApply(command);

    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationsView view) {
            view.showPaginationLoading();
        }
    }

    @Override
    public void updateInvitationsGrid(List<InvitationStateModel> invitations) {
        // The command keeps the list reference, not a copy, so changing the list after this call
        // changes what a later apply(...) passes to the view.
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.UpdateInvitationsGridCommand(invitations);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        // Every view in mViews gets the same list object.
        for (InvitationsView view : mViews) {
            view.updateInvitationsGrid(invitations);
        }
        mViewCommands.afterApply(command);

    }

    /**
     * With the single strategy, calling updateInvitationsGrid with list A and then list B leaves
     * only the command holding B in the queue, so a view attached afterwards gets one grid update
     * with B.
     */
    public class UpdateInvitationsGridCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        /**
         * May be null or empty; nothing here checks it, and apply(...) hands it to the view as
         * stored.
         */
        public final List<InvitationStateModel> invitations;

        UpdateInvitationsGridCommand(List<InvitationStateModel>invitations) {
            // The grid update is the only command here passing com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy; all others pass
            // com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
            super("updateInvitationsGrid", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.invitations = invitations; }

        @Override
        public void apply(InvitationsView view) {
            // Reads the stored field, so a replay repeats the exact argument of the original call
            // rather than any newer value.
            view.updateInvitationsGrid(this.invitations);
        }
    }

    /**
     * message is forwarded and stored without any check, so null or empty strings reach every view
     * and the queue alike.
     */
    @Override
    public void showError(String message) {
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (InvitationsView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(command);

    }

    /**
     * Appended with AddToEndStrategy, so three showError calls leave three commands, replayed in
     * call order with their own messages.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message; }

        @Override
        public void apply(InvitationsView view) {
            view.showError(this.message);
        }
    }

    /**
     * Paired with showPaginationLoading only by the caller; nothing here checks that a matching
     * show command was queued before this hide.
     */
    @Override
    public void hidePaginationLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.HidePaginationLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (InvitationsView view : mViews) {
            view.hidePaginationLoading();
        }
        mViewCommands.afterApply(command);

    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationsView view) {
            view.hidePaginationLoading();
        }
    }

    /**
     * Carries no argument, so each ShowNetworkErrorCommand is alike; repeated network errors still
     * queue one entry per call.
     */
    @Override
    public void showNetworkError() {
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (InvitationsView view : mViews) {
            view.showNetworkError();
        }
        mViewCommands.afterApply(command);

    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationsView view) {
            view.showNetworkError();
        }
    }

    /**
     * A show, hide, show sequence appends three commands, so a view attached later runs all three
     * and ends with loading shown.
     */
    @Override
    public void showLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (InvitationsView view : mViews) {
            view.showLoading();
        }
        mViewCommands.afterApply(command);

    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationsView view) {
            view.showLoading();
        }
    }

    /**
     * Same order as showLoading; the hide command is appended after any earlier show, not merged
     * with it.
     */
    @Override
    public void hideLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (InvitationsView view : mViews) {
            view.hideLoading();
        }
        mViewCommands.afterApply(command);

    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationsView view) {
            view.hideLoading();
        }
    }

    /**
     * Takes no argument; the queue keeps one entry per call because this command uses
     * AddToEndStrategy.
     */
    @Override
    public void showUnknownError() {
        com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> command = new InvitationsViewState.ShowUnknownErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (InvitationsView view : mViews) {
            view.showUnknownError();
        }
        mViewCommands.afterApply(command);

    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<InvitationsView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(InvitationsView view) {
            view.showUnknownError();
        }
    }
}
