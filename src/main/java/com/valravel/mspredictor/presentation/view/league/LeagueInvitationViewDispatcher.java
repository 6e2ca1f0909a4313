/*
 * Forwards every LeagueInvitationView call to the attached views and records it as a command, so
 * the view state can replay it to a view that attaches later. Each public method builds one nested
 * command holding its arguments and hands it to mViewCommands. It then calls the same method on
 * each view in mViews and ends with afterApply. The nested commands differ mainly in the strategy
 * class they pass to ViewCommand, which decides what the stored history keeps. AddToEndStrategy
 * appends every call, AddToEndSingleStrategy keeps only the newest command of that class, and
 * SkipStrategy stores nothing, so apply(...) replays only what was kept.
 */
package com.valravel.mspredictor.presentation.view.league;

/**
 * Implements LeagueInvitationView. Each call becomes a command, goes to mViewCommands.beforeApply, and reaches the views
 * in mViews and mViewCommands.afterApply only when hasNotView() is false.
 */
public class LeagueInvitationViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<LeagueInvitationView>
        implements LeagueInvitationView {


    /**
     * navigateToLogin, showError, showNetworkError and showUnknownError are declared by the
     * ErrorView supertype rather than by LeagueInvitationView, but they are routed through exactly
     * the same steps as the invitation-specific calls.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand m = new NavigateToLoginCommand();

        // This runs before the hasNotView() check, so it happens even if the method returns early.
        this.mViewCommands.beforeApply(m);

        // When hasNotView() is true, views are not called and mViewCommands.afterApply(m) is skipped.
        if (this.hasNotView()) {
            return;
        }

        // If mViews is empty, no view is called, but mViewCommands.afterApply(m) still runs.
        for (LeagueInvitationView s : mViews) {
            s.navigateToLogin();
        }

        // Reached only if every view returned normally. An exception thrown by a view leaves
        // beforeApply already done for this command but afterApply never called.
        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showError(String error) {
        // The error text is captured in the command, so a later replay passes the same string the
        // current views receive now. A null error is stored and forwarded as it is.
        ShowErrorCommand m = new ShowErrorCommand(error);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.showError(error);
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

        for (LeagueInvitationView s : mViews) {
            s.showNetworkError();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void updateAvatar(String avatar) {
        // AddToEndSingleStrategy removes the older stored command of this class. After
        // updateAvatar("a.png") and then updateAvatar("b.png"), only the second stays, so a view
        // restored later is sent b.png once and never a.png.
        UpdateAvatarCommand m = new UpdateAvatarCommand(avatar);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.updateAvatar(avatar);
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showUploadProgress() {
        // SkipStrategy keeps no copy for replay. A view that attaches after showUploadProgress but
        // before hideUploadProgress is never told to show the progress indicator.
        ShowUploadProgressCommand m = new ShowUploadProgressCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.showUploadProgress();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void hideUploadProgress() {
        // The dispatcher does not track whether progress is showing, so matching each show with a
        // hide is left to the caller. An unmatched hide is simply forwarded.
        HideUploadProgressCommand m = new HideUploadProgressCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.hideUploadProgress();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void refreshInvitationLeagueError() {
        // This failure notice is not stored either, so it reaches only the views attached at the
        // moment of the call.
        RefreshInvitationLeagueErrorCommand m = new RefreshInvitationLeagueErrorCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.refreshInvitationLeagueError();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showUsernameError(String error) {
        // The error text is forwarded as the single argument both to the current views and to the
        // command's constructor.
        ShowUsernameErrorCommand m = new ShowUsernameErrorCommand(error);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.showUsernameError(error);
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void invalidateOptionMenu() {
        // Repeated invalidations collapse under AddToEndSingleStrategy. Five calls while no view
        // is attached leave one stored command, so a restored view refreshes its menu once.
        InvalidateOptionMenuCommand m = new InvalidateOptionMenuCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.invalidateOptionMenu();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showUnknownError() {
        // Errors use AddToEndStrategy, so every call is stored. For example, three errors raised
        // before a view attaches are all replayed to it, in the order they were raised.
        ShowUnknownErrorCommand m = new ShowUnknownErrorCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.showUnknownError();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void navigateUp() {
        // A navigation request made while no view is attached is dropped rather than replayed when
        // a view attaches later.
        NavigateUpCommand m = new NavigateUpCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.navigateUp();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showDescriptionError(String error) {
        // Like showUsernameError, this passes the error text straight through and keeps nothing
        // for replay.
        ShowDescriptionErrorCommand m = new ShowDescriptionErrorCommand(error);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.showDescriptionError(error);
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void invitationRefreshed() {
        // This success notice is only delivered to views that are attached right now.
        InvitationRefreshedCommand m = new InvitationRefreshedCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeagueInvitationView s : mViews) {
            s.invitationRefreshed();
        }

        this.mViewCommands.afterApply(m);
    }


    /**
     * Each nested command stores one call's arguments and repeats that call in apply(...).
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        NavigateToLoginCommand() {
            // The first argument is the tag, here equal to the view method name. The second picks
            // the strategy the view state applies to this command.
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * apply(...) makes the same call the dispatcher's loop made, on whatever view the view
         * state is replaying to.
         */
        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        /**
         * Final, so the text stored at construction is exactly what every replay of this command
         * sends.
         */
        public final String message;

        ShowErrorCommand(String error) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = error;
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class UpdateAvatarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        /**
         * Holds the avatar string given to updateAvatar. Because older commands of this class are
         * removed, only the newest value survives for replay.
         */
        public final String avatar;

        UpdateAvatarCommand(String avatar) {
            // updateAvatar and invalidateOptionMenu pass AddToEndSingleStrategy. The upload, field-error, navigateUp
            // and invitationRefreshed commands pass SkipStrategy. The shared login and error commands pass
            // AddToEndStrategy.
            super("updateAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.avatar = avatar;
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.updateAvatar(avatar);
        }
    }

    public class ShowUploadProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        ShowUploadProgressCommand() {
            // showUploadProgress and hideUploadProgress pass the same class, SkipStrategy, so both halves
            // of the pair are built alike.
            super("showUploadProgress", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.showUploadProgress();
        }
    }

    public class HideUploadProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        HideUploadProgressCommand() {
            super("hideUploadProgress", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.hideUploadProgress();
        }
    }

    public class RefreshInvitationLeagueErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        RefreshInvitationLeagueErrorCommand() {
            super("refreshInvitationLeagueError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.refreshInvitationLeagueError();
        }
    }

    public class ShowUsernameErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        /**
         * Holds the error text passed to showUsernameError, not a user name. apply(...) forwards
         * it unchanged.
         */
        public final String username;

        ShowUsernameErrorCommand(String error) {
            super("showUsernameError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.username = error;
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.showUsernameError(username);
        }
    }

    public class ShowDescriptionErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        /**
         * Holds the error text passed to showDescriptionError, and apply(...) hands it back
         * unchanged.
         */
        public final String description;

        ShowDescriptionErrorCommand(String error) {
            super("showDescriptionError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.description = error;
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.showDescriptionError(description);
        }
    }

    public class InvalidateOptionMenuCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        InvalidateOptionMenuCommand() {
            super("invalidateOptionMenu", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.invalidateOptionMenu();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class NavigateUpCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        NavigateUpCommand() {
            // navigateUp passes SkipStrategy, while navigateToLogin passes AddToEndStrategy.
            super("navigateUp", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.navigateUp();
        }
    }

    public class InvitationRefreshedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueInvitationView> {

        InvitationRefreshedCommand() {
            super("invitationRefreshed", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(LeagueInvitationView mvpView) {
            mvpView.invitationRefreshed();
        }
    }

}
