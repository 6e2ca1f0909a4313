package com.valravel.mspredictor.presentation.view.league;

/**
 * Implements LeagueInvitationView. Each call becomes a command, goes to f.b, and reaches the views
 * in g and f.a only when w() is false.
 */
public class LeagueInvitationViewDispatcher extends c.b.a.n.a_2<LeagueInvitationView>
        implements LeagueInvitationView {


    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand m = new NavigateToLoginCommand();

        // This runs before the w() check, so it happens even if the method returns early.
        this.f.b(m);

        // When w() is true, views are not called and f.a(m) is skipped.
        if (this.w()) {
            return;
        }

        // If g is empty, no view is called, but f.a(m) still runs.
        for (LeagueInvitationView s : g) {
            s.navigateToLogin();
        }

        // Reached only after every view has returned. An exception from one view skips this call
        // and the remaining views.
        this.f.a(m);
    }

    @Override
    public void showError(String error) {
        // error is stored and passed on unchanged, including null.
        ShowErrorCommand m = new ShowErrorCommand(error);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.showError(error);
        }

        this.f.a(m);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand m = new ShowNetworkErrorCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.showNetworkError();
        }

        this.f.a(m);
    }

    @Override
    public void updateAvatar(String avatar) {
        // The avatar string is passed through unchanged, with no check or conversion here.
        UpdateAvatarCommand m = new UpdateAvatarCommand(avatar);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.updateAvatar(avatar);
        }

        this.f.a(m);
    }

    @Override
    public void showUploadProgress() {
        ShowUploadProgressCommand m = new ShowUploadProgressCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.showUploadProgress();
        }

        this.f.a(m);
    }

    @Override
    public void hideUploadProgress() {
        HideUploadProgressCommand m = new HideUploadProgressCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.hideUploadProgress();
        }

        this.f.a(m);
    }

    @Override
    public void refreshInvitationLeagueError() {
        RefreshInvitationLeagueErrorCommand m = new RefreshInvitationLeagueErrorCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.refreshInvitationLeagueError();
        }

        this.f.a(m);
    }

    @Override
    public void showUsernameError(String error) {
        ShowUsernameErrorCommand m = new ShowUsernameErrorCommand(error);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.showUsernameError(error);
        }

        this.f.a(m);
    }

    @Override
    public void invalidateOptionMenu() {
        InvalidateOptionMenuCommand m = new InvalidateOptionMenuCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.invalidateOptionMenu();
        }

        this.f.a(m);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand m = new ShowUnknownErrorCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.showUnknownError();
        }

        this.f.a(m);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand m = new NavigateUpCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.navigateUp();
        }

        this.f.a(m);
    }

    @Override
    public void showDescriptionError(String error) {
        ShowDescriptionErrorCommand m = new ShowDescriptionErrorCommand(error);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.showDescriptionError(error);
        }

        this.f.a(m);
    }

    @Override
    public void invitationRefreshed() {
        InvitationRefreshedCommand m = new InvitationRefreshedCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueInvitationView s : g) {
            s.invitationRefreshed();
        }

        this.f.a(m);
    }


    /**
     * Each nested command stores one call's arguments and repeats that call in a(...).
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        public final String message;

        ShowErrorCommand(String error) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = error;
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class UpdateAvatarCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        public final String avatar;

        UpdateAvatarCommand(String avatar) {
            // updateAvatar and invalidateOptionMenu pass a_2. The upload, field-error, navigateUp
            // and invitationRefreshed commands pass d_2. The shared login and error commands pass
            // b_2.
            super("updateAvatar", c.b.a.n.d.a_2.class);
            this.avatar = avatar;
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.updateAvatar(avatar);
        }
    }

    public class ShowUploadProgressCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        ShowUploadProgressCommand() {
            // showUploadProgress and hideUploadProgress pass the same class, d_2, so both halves
            // of the pair are built alike.
            super("showUploadProgress", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.showUploadProgress();
        }
    }

    public class HideUploadProgressCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        HideUploadProgressCommand() {
            super("hideUploadProgress", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.hideUploadProgress();
        }
    }

    public class RefreshInvitationLeagueErrorCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        RefreshInvitationLeagueErrorCommand() {
            super("refreshInvitationLeagueError", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.refreshInvitationLeagueError();
        }
    }

    public class ShowUsernameErrorCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        public final String username;

        ShowUsernameErrorCommand(String error) {
            super("showUsernameError", c.b.a.n.d.d_2.class);
            // The field named username holds the error text passed to showUsernameError, not a
            // username.
            this.username = error;
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.showUsernameError(username);
        }
    }

    public class ShowDescriptionErrorCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        public final String description;

        ShowDescriptionErrorCommand(String error) {
            super("showDescriptionError", c.b.a.n.d.d_2.class);
            // The field named description holds the error text passed to showDescriptionError.
            this.description = error;
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.showDescriptionError(description);
        }
    }

    public class InvalidateOptionMenuCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        InvalidateOptionMenuCommand() {
            super("invalidateOptionMenu", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.invalidateOptionMenu();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class NavigateUpCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        NavigateUpCommand() {
            // navigateUp passes d_2, while navigateToLogin passes b_2.
            super("navigateUp", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.navigateUp();
        }
    }

    public class InvitationRefreshedCommand extends c.b.a.n.b_2<LeagueInvitationView> {

        InvitationRefreshedCommand() {
            super("invitationRefreshed", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(LeagueInvitationView mvpView) {
            mvpView.invitationRefreshed();
        }
    }

}
