/*
 * Records each LeagueView call as a ViewCommand in mViewCommands while also forwarding it to the
 * views attached now, so a view attaching later can be brought up to date from the queue. Each
 * view method has its own inner command class that captures the arguments and repeats the call in
 * apply(). AddToEndSingleStrategy keeps at most one command per class: showProgressDialog,
 * hideProgressDialog, showProgressDialog leaves the queue as hide then show, so a late view ends
 * with the dialog shown. SkipStrategy commands are not stored, so league creation and field errors
 * reach only views attached at call time.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import java.util.Iterator;

/**
 * Wraps each call in a command and passes it on to the attached views.
 */
public class LeagueViewImpl extends com.arellomobile.mvp.viewstate.MvpViewState<LeagueView> implements LeagueView {
    /**
     * Every method below keeps the same order: build a command, pass it to mViewCommands.beforeApply, and only when hasNotView()
     * is false call each view in mViews and then pass the same command to mViewCommands.afterApply.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void setLaunchButtonEnabled(boolean enabled) {
        UpdateLaunchButtonStateCommand updateLaunchButtonStateCommand = new UpdateLaunchButtonStateCommand(enabled);
        // mViewCommands.beforeApply gets the command before the hasNotView() check, so it sees every call, including those that
        // never reach a view.
        this.mViewCommands.beforeApply(updateLaunchButtonStateCommand);
        // When hasNotView() is true, no view is called and mViewCommands.afterApply is skipped, but the command has already gone
        // to mViewCommands.beforeApply.
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                // Views get the argument directly rather than through the command's apply(), so both
                // paths must pass the same value.
                it.next().setLaunchButtonEnabled(enabled);
            }
            // With mViews empty the loop does nothing and mViewCommands.afterApply still runs. If any view throws, mViewCommands.afterApply is
            // never reached for this command.
            this.mViewCommands.afterApply(updateLaunchButtonStateCommand);
        }
    }

    /**
     * AddToEndStrategy keeps every navigation command, so a late view replays navigateToLogin once
     * per call made.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        this.mViewCommands.beforeApply(navigateToLoginCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().navigateToLogin();
            }
            this.mViewCommands.afterApply(navigateToLoginCommand);
        }
    }

    /**
     * The message reaches each view and ShowErrorCommand unchanged; repeated errors all stay
     * queued and replay in order.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showError(message);
            }
            this.mViewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * Its command uses AddToEndSingleStrategy, so a second showProgressDialog removes the first
     * from the queue before appending itself.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.mViewCommands.beforeApply(showProgressDialogCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showProgressDialog();
            }
            this.mViewCommands.afterApply(showProgressDialogCommand);
        }
    }

    /**
     * Network errors accumulate: each call appends another command and none replaces an earlier
     * one.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(showNetworkErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showNetworkError();
            }
            this.mViewCommands.afterApply(showNetworkErrorCommand);
        }
    }

    /**
     * LeagueCreatedCommand uses SkipStrategy, so this event goes only to views attached now and is
     * not replayed to views that attach later.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void onLeagueCreated(League league) {
        // The command keeps the same League reference, so later changes to that object show up
        // whenever apply() is run.
        LeagueCreatedCommand leagueCreatedCommand = new LeagueCreatedCommand(league);
        this.mViewCommands.beforeApply(leagueCreatedCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().onLeagueCreated(league);
            }
            this.mViewCommands.afterApply(leagueCreatedCommand);
        }
    }

    /**
     * Only the latest avatar survives in the queue: updateAvatar("a") then updateAvatar("b")
     * leaves just the command holding "b".
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void updateAvatar(String avatar) {
        UpdateAvatarCommand updateAvatarCommand = new UpdateAvatarCommand(avatar);
        this.mViewCommands.beforeApply(updateAvatarCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().updateAvatar(avatar);
            }
            this.mViewCommands.afterApply(updateAvatarCommand);
        }
    }

    /**
     * Username errors use SkipStrategy, so a view attaching after this call will not see the
     * message.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void showUsernameError(String message) {
        ShowUsernameErrorCommand showUsernameErrorCommand = new ShowUsernameErrorCommand(message);
        this.mViewCommands.beforeApply(showUsernameErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showUsernameError(message);
            }
            this.mViewCommands.afterApply(showUsernameErrorCommand);
        }
    }

    /**
     * No argument; the command appended each time makes the same showUnknownError call on replay.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(showUnknownErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showUnknownError();
            }
            this.mViewCommands.afterApply(showUnknownErrorCommand);
        }
    }

    /**
     * Like showUsernameError, the description error is delivered only live; its SkipStrategy
     * command is not stored for replay.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void showDescriptionError(String message) {
        ShowDescriptionErrorCommand showDescriptionErrorCommand = new ShowDescriptionErrorCommand(message);
        this.mViewCommands.beforeApply(showDescriptionErrorCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showDescriptionError(message);
            }
            this.mViewCommands.afterApply(showDescriptionErrorCommand);
        }
    }

    /**
     * Hiding removes only an earlier HideProgressDialogCommand, not a queued show; the queue keeps
     * one of each, ordered by their latest calls.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.mViewCommands.beforeApply(hideProgressDialogCommand);
        if (!hasNotView()) {
            Iterator<LeagueView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().hideProgressDialog();
            }
            this.mViewCommands.afterApply(hideProgressDialogCommand);
        }
    }

    /**
     * Carries the launch button flag; its tag differs from the view method name
     * setLaunchButtonEnabled.
     */
    public class UpdateLaunchButtonStateCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        /**
         * Captured at call time, so replay restores the flag from the latest queued call.
         */
        public final boolean enabled;

        UpdateLaunchButtonStateCommand(boolean enabled) {
            // Launch button, avatar and progress dialog commands share AddToEndSingleStrategy. General errors and
            // login navigation use AddToEndStrategy. League creation and the username and description errors
            // use SkipStrategy.
            super("updateLaunchButtonState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        /**
         * Restores the button state on a late view with the stored boolean.
         */
        @Override
        public void apply(LeagueView leagueView) {
            leagueView.setLaunchButtonEnabled(this.enabled);
        }
    }

    /**
     * Holds the general error text; queued with AddToEndStrategy, so older errors stay queued too.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * Replays showError with the text captured when the command was built.
         */
        @Override
        public void apply(LeagueView leagueView) {
            leagueView.showError(this.message);
        }
    }

    /**
     * Tag is "leagueCreated" while the view method is onLeagueCreated; SkipStrategy keeps this
     * command out of the replay queue.
     */
    public class LeagueCreatedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        public final League league;

        LeagueCreatedCommand(League league) {
            super("leagueCreated", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.league = league;
        }

        /**
         * Calls onLeagueCreated with the stored League on the view passed in.
         */
        @Override
        public void apply(LeagueView leagueView) {
            leagueView.onLeagueCreated(this.league);
        }
    }

    /**
     * Username error command; SkipStrategy leaves it out of the queue, so its message is not kept
     * for later views.
     */
    public class ShowUsernameErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        public final String message;

        ShowUsernameErrorCommand(String message) {
            super("showUsernameError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LeagueView leagueView) {
            leagueView.showUsernameError(this.message);
        }
    }

    /**
     * Mirrors ShowUsernameErrorCommand for the description field, with the same SkipStrategy.
     */
    public class ShowDescriptionErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        public final String message;

        ShowDescriptionErrorCommand(String message) {
            super("showDescriptionError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LeagueView leagueView) {
            leagueView.showDescriptionError(this.message);
        }
    }

    /**
     * Holds the avatar string; a newer UpdateAvatarCommand replaces this one in the queue.
     */
    public class UpdateAvatarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        /**
         * Whatever updateAvatar received, null included; nothing here validates it.
         */
        public final String avatar;

        UpdateAvatarCommand(String avatar) {
            super("updateAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.avatar = avatar;
        }

        /**
         * Replays the stored avatar on the given view.
         */
        @Override
        public void apply(LeagueView leagueView) {
            leagueView.updateAvatar(this.avatar);
        }
    }

    /**
     * AddToEndSingleStrategy matches by command class, so this removes only an earlier hide
     * command, never a ShowProgressDialogCommand.
     */
    public class HideProgressDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LeagueView leagueView) {
            leagueView.hideProgressDialog();
        }
    }

    /**
     * Navigation command with no data, appended on every call.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueView leagueView) {
            leagueView.navigateToLogin();
        }
    }

    /**
     * No captured data; appended for every showUnknownError call.
     */
    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueView leagueView) {
            leagueView.showUnknownError();
        }
    }

    /**
     * Its counterpart is HideProgressDialogCommand; both are single per class, so at most one of
     * each sits in the queue.
     */
    public class ShowProgressDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LeagueView leagueView) {
            leagueView.showProgressDialog();
        }
    }

    /**
     * Built by showNetworkError; every instance is kept, since AddToEndStrategy removes nothing.
     */
    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Repeats showNetworkError on the replay target.
         */
        @Override
        public void apply(LeagueView leagueView) {
            leagueView.showNetworkError();
        }
    }
}
