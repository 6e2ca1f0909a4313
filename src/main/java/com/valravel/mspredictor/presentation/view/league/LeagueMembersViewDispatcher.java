/*
 * Relays LeagueMembersView calls to the attached views while recording each one as a command for
 * later replay. A public method builds a nested command carrying its arguments and passes it to
 * mViewCommands. It then calls the same method on every view in mViews and finishes with
 * afterApply. The loading, pagination, error and login calls come from the LoadingView side and
 * pile up in call order. The member list is kept only at its newest value.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.Member;

import java.util.List;

/**
 * Implements LeagueMembersView. Every method keeps the order mViewCommands.beforeApply(m), the hasNotView() check, the loop over
 * mViews, then mViewCommands.afterApply(m).
 */
public class LeagueMembersViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<LeagueMembersView>
        implements LeagueMembersView {


    /**
     * No check is made on the list, so a null or empty list is passed to the views and stored as
     * it is.
     */
    @Override
    public void updateMembers(List<Member> members) {
        // The list is kept by reference, not copied, so later changes to it are seen when the
        // command's apply(...) runs.
        UpdateMembersCommand m = new UpdateMembersCommand(members);

        // This runs before the hasNotView() check, so it happens even when no view is called.
        this.mViewCommands.beforeApply(m);

        // When hasNotView() is true, no view in mViews is called and mViewCommands.afterApply(m) is skipped.
        if (this.hasNotView()) {
            return;
        }

        // If mViews is empty, the loop does nothing, but mViewCommands.afterApply(m) still runs.
        for (LeagueMembersView s : mViews) {
            s.updateMembers(members);
        }

        // Runs only after every view in mViews has returned. An exception from one view skips this call
        // and the views after it.
        this.mViewCommands.afterApply(m);
    }

    /**
     * navigateToLogin uses AddToEndStrategy, so a view that attaches after this call is still sent
     * navigateToLogin when the stored commands are replayed.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand m = new NavigateToLoginCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueMembersView s : mViews) {
            s.navigateToLogin();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showPaginationLoading() {
        // Each show stays stored alongside its matching hide. After showPaginationLoading and then
        // hidePaginationLoading, a replay calls both in that order and leaves the view hidden.
        ShowPaginationLoadingCommand m = new ShowPaginationLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueMembersView s : mViews) {
            s.showPaginationLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showError(String text) {
        // The text is captured in the command, so a replay shows the same message the current
        // views get.
        ShowErrorCommand m = new ShowErrorCommand(text);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueMembersView s : mViews) {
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

        for (LeagueMembersView s : mViews) {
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

        for (LeagueMembersView s : mViews) {
            s.showNetworkError();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showLoading() {
        // Loading calls accumulate the same way. The sequence show, hide, show is stored as three
        // commands and replays as show, hide, show, leaving the loader visible.
        ShowLoadingCommand m = new ShowLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueMembersView s : mViews) {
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

        for (LeagueMembersView s : mViews) {
            s.hideLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showUnknownError() {
        // No argument is stored, so a replay repeats the bare call.
        ShowUnknownErrorCommand m = new ShowUnknownErrorCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueMembersView s : mViews) {
            s.showUnknownError();
        }

        this.mViewCommands.afterApply(m);
    }


    /**
     * Each nested command stores one call's arguments and repeats exactly that call in apply(...).
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        NavigateToLoginCommand() {
            // The first argument is the tag, matching the view method name. The second names the
            // strategy class the view state uses to store this command.
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        /**
         * Final, so every replay sends the text given at construction.
         */
        public final String message;

        ShowErrorCommand(String text) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = text;
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class UpdateMembersCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueMembersView> {

        /**
         * Holds the caller's list object itself. apply(...) hands that same list to each view it
         * replays to, so emptying it beforehand means an empty list is replayed.
         */
        public final List<Member> members;

        UpdateMembersCommand(List<Member> members) {
            // This is the only command here that passes AddToEndSingleStrategy. Every other command passes AddToEndStrategy,
            // matching the shared commands in LeaguesViewDispatcher.
            super("updateMembers", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.members = members;
        }

        @Override
        public void apply(LeagueMembersView mvpView) {
            // The same updateMembers call the dispatcher's loop makes, now applied to a view
            // during replay.
            mvpView.updateMembers(members);
        }
    }

}
