/*
 * Acts as an MvpViewState for LeagueUsersView: each view call is forwarded live to the attached
 * views and also turned into a ViewCommand that mViewCommands may keep for replay to views that
 * attach later. Each view method has a matching inner command class whose apply() repeats the same
 * call with the values it captured. The strategy set in each command's constructor decides what is
 * kept: AddToEndStrategy appends every call in call order, while AddToEndSingleStrategy first
 * drops an earlier command of the same class. So updateUsers(a) then updateUsers(b) leaves only
 * the command holding b.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.mspredictor.league.state.InviteToLeagueStateModel;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps each call in a command and passes it on to the attached views.
 */
public class LeagueUsersViewImpl extends com.arellomobile.mvp.viewstate.MvpViewState<LeagueUsersView> implements LeagueUsersView {
    /**
     * Every method below builds a command, passes it to mViewCommands.beforeApply, and only when hasNotView() is false calls each
     * view in mViews and then passes the command to mViewCommands.afterApply.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueUsersView
    public void updateUsers(List<InviteToLeagueStateModel> list) {
        // The command holds the list reference as given, with no copy, so items added or removed
        // later appear when apply() replays it.
        UpdateUsersCommand updateUsersCommand = new UpdateUsersCommand(list);
        // mViewCommands.beforeApply sees the command before the hasNotView() check, whether or not any view is called.
        this.mViewCommands.beforeApply(updateUsersCommand);
        // If hasNotView() is true, neither the views nor mViewCommands.afterApply see this call.
        if (!hasNotView()) {
            // Live delivery passes the original argument straight to each view's method, not
            // through the command's apply(), so both paths must forward the same value.
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().updateUsers(list);
            }
            // Reached even when mViews is empty. It is skipped if any view's updateUsers throws.
            this.mViewCommands.afterApply(updateUsersCommand);
        }
    }

    /**
     * Navigation is queued with AddToEndStrategy, so a view attached after this call still
     * receives navigateToLogin when the queue is replayed.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        this.mViewCommands.beforeApply(navigateToLoginCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().navigateToLogin();
            }
            this.mViewCommands.afterApply(navigateToLoginCommand);
        }
    }

    /**
     * The message goes unchanged to every view and into ShowErrorCommand; a null message is passed
     * along as null, with no check here.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showError(message);
            }
            this.mViewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * Queued after any earlier showPaginationLoading, so on replay a late view gets show then hide
     * and ends with pagination loading hidden.
     */
    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        this.mViewCommands.beforeApply(hidePaginationLoadingCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().hidePaginationLoading();
            }
            this.mViewCommands.afterApply(hidePaginationLoadingCommand);
        }
    }

    /**
     * Every call adds another ShowNetworkErrorCommand; three failures mean three network error
     * calls replayed to a view that attaches later.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(showNetworkErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showNetworkError();
            }
            this.mViewCommands.afterApply(showNetworkErrorCommand);
        }
    }

    /**
     * Because AddToEndStrategy never removes older commands, repeated showLoading calls pile up in
     * the queue rather than replacing each other.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showLoading();
            }
            this.mViewCommands.afterApply(showLoadingCommand);
        }
    }

    /**
     * Paired with showLoading only by call order: replay runs the two commands in the sequence
     * they were issued.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().hideLoading();
            }
            this.mViewCommands.afterApply(hideLoadingCommand);
        }
    }

    /**
     * Takes no argument, so ShowUnknownErrorCommand carries no data and every replay of it makes
     * the identical call.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(showUnknownErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showUnknownError();
            }
            this.mViewCommands.afterApply(showUnknownErrorCommand);
        }
    }

    /**
     * Same flow as showLoading but for the pagination indicator; its command stays in the queue
     * alongside hidePaginationLoading commands.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        this.mViewCommands.beforeApply(showPaginationLoadingCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showPaginationLoading();
            }
            this.mViewCommands.afterApply(showPaginationLoadingCommand);
        }
    }

    /**
     * Separate from showError: its own command class and tag, so invite errors replay through
     * showInviteError rather than the general error call.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueUsersView
    public void showInviteError(String message) {
        ShowInviteErrorCommand showInviteErrorCommand = new ShowInviteErrorCommand(message);
        this.mViewCommands.beforeApply(showInviteErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueUsersView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showInviteError(message);
            }
            this.mViewCommands.afterApply(showInviteErrorCommand);
        }
    }

    /**
     * Non-static inner class, so each command holds a reference to the enclosing view state; its
     * package-private constructor limits creation to this package.
     */
    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Replay entry point: the view passed in gets hideLoading repeated on it.
         */
        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.showLoading();
        }
    }

    /**
     * Created only by hidePaginationLoading in this class and queued with AddToEndStrategy.
     */
    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.hidePaginationLoading();
        }
    }

    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.navigateToLogin();
        }
    }

    /**
     * Queued with AddToEndStrategy like the other error commands, so earlier unknown errors are
     * not dropped when a new one arrives.
     */
    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.showUnknownError();
        }
    }

    /**
     * Captures the message at call time so replay shows the same text the live views received.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        /**
         * Final and public: set once in the constructor, readable but never reassigned.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * Replays with the stored message, not any newer one, so each queued error keeps its own
         * text.
         */
        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.showError(this.message);
        }
    }

    /**
     * Holds the list for replay; under AddToEndSingleStrategy a newer UpdateUsersCommand replaces
     * this one in the queue.
     */
    public class UpdateUsersCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        /**
         * Whatever updateUsers received, null included, since nothing checks it.
         */
        public final List<InviteToLeagueStateModel> users;

        UpdateUsersCommand(List<InviteToLeagueStateModel> users) {
            // updateUsers is the only command here built with AddToEndSingleStrategy. All the others use AddToEndStrategy.
            super("updateUsers", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.users = users;
        }

        /**
         * Hands the stored list to the view; while this command is still queued, a late view
         * receives exactly this list.
         */
        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.updateUsers(this.users);
        }
    }

    /**
     * Counterpart to HidePaginationLoadingCommand; both append, so their relative order in the
     * queue matches call order.
     */
    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.showPaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.showNetworkError();
        }
    }

    /**
     * Captures the invite error text; kept by AddToEndStrategy, so every invite error is replayed,
     * not just the last.
     */
    public class ShowInviteErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueUsersView> {
        /**
         * Set once from showInviteError's argument; a null message stays null.
         */
        public final String message;

        ShowInviteErrorCommand(String message) {
            super("showInviteError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * Replays showInviteError with the captured message on the view passed in.
         */
        @Override
        public void apply(LeagueUsersView leagueUsersView) {
            leagueUsersView.showInviteError(this.message);
        }
    }
}
