package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import java.util.Iterator;

/**
 * Wraps each call in a command and passes it on to the attached views.
 */
public class LeagueViewImpl extends c.b.a.n.a_2<LeagueView> implements LeagueView {
    /**
     * Every method below keeps the same order: build a command, pass it to f.b, and only when w()
     * is false call each view in g and then pass the same command to f.a.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void setLaunchButtonEnabled(boolean enabled) {
        UpdateLaunchButtonStateCommand updateLaunchButtonStateCommand = new UpdateLaunchButtonStateCommand(enabled);
        // f.b gets the command before the w() check, so it sees every call, including those that
        // never reach a view.
        this.f.b(updateLaunchButtonStateCommand);
        // When w() is true, no view is called and f.a is skipped, but the command has already gone
        // to f.b.
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                // Views get the argument directly rather than through the command's a(), so both
                // paths must pass the same value.
                it.next().setLaunchButtonEnabled(enabled);
            }
            // With g empty the loop does nothing and f.a still runs. If any view throws, f.a is
            // never reached for this command.
            this.f.a(updateLaunchButtonStateCommand);
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        this.f.b(navigateToLoginCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().navigateToLogin();
            }
            this.f.a(navigateToLoginCommand);
        }
    }

    @Override
    public void showError(String message) {
        // message is passed on unchecked, so a null reaches both the command and the views.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.f.b(showErrorCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showError(message);
            }
            this.f.a(showErrorCommand);
        }
    }

    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.f.b(showProgressDialogCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showProgressDialog();
            }
            this.f.a(showProgressDialogCommand);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.f.b(showNetworkErrorCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showNetworkError();
            }
            this.f.a(showNetworkErrorCommand);
        }
    }

    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void onLeagueCreated(League league) {
        // The command keeps the same League reference, so later changes to that object show up
        // whenever a() is run.
        LeagueCreatedCommand leagueCreatedCommand = new LeagueCreatedCommand(league);
        this.f.b(leagueCreatedCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().onLeagueCreated(league);
            }
            this.f.a(leagueCreatedCommand);
        }
    }

    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void updateAvatar(String avatar) {
        UpdateAvatarCommand updateAvatarCommand = new UpdateAvatarCommand(avatar);
        this.f.b(updateAvatarCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().updateAvatar(avatar);
            }
            this.f.a(updateAvatarCommand);
        }
    }

    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void showUsernameError(String message) {
        ShowUsernameErrorCommand showUsernameErrorCommand = new ShowUsernameErrorCommand(message);
        this.f.b(showUsernameErrorCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showUsernameError(message);
            }
            this.f.a(showUsernameErrorCommand);
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        this.f.b(showUnknownErrorCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showUnknownError();
            }
            this.f.a(showUnknownErrorCommand);
        }
    }

    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void showDescriptionError(String message) {
        ShowDescriptionErrorCommand showDescriptionErrorCommand = new ShowDescriptionErrorCommand(message);
        this.f.b(showDescriptionErrorCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showDescriptionError(message);
            }
            this.f.a(showDescriptionErrorCommand);
        }
    }

    @Override // com.valravel.mspredictor.presentation.view.league.LeagueView
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.f.b(hideProgressDialogCommand);
        if (!w()) {
            Iterator<LeagueView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().hideProgressDialog();
            }
            this.f.a(hideProgressDialogCommand);
        }
    }

    /**
     * The tag "updateLaunchButtonState" differs from the method name setLaunchButtonEnabled, so
     * anything matching on tags must use the tag.
     */
    public class UpdateLaunchButtonStateCommand extends c.b.a.n.b_2<LeagueView> {
        public final boolean enabled;

        UpdateLaunchButtonStateCommand(boolean enabled) {
            // Launch button, avatar and progress dialog commands share d.a_2. General errors and
            // login navigation use d.b_2. League creation and the username and description errors
            // use d.d_2.
            super("updateLaunchButtonState", c.b.a.n.d.a_2.class);
            this.enabled = enabled;
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.setLaunchButtonEnabled(this.enabled);
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeagueView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.showError(this.message);
        }
    }

    public class LeagueCreatedCommand extends c.b.a.n.b_2<LeagueView> {
        public final League league;

        LeagueCreatedCommand(League league) {
            // The tag drops the "on" prefix of onLeagueCreated.
            super("leagueCreated", c.b.a.n.d.d_2.class);
            this.league = league;
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.onLeagueCreated(this.league);
        }
    }

    public class ShowUsernameErrorCommand extends c.b.a.n.b_2<LeagueView> {
        public final String message;

        ShowUsernameErrorCommand(String message) {
            super("showUsernameError", c.b.a.n.d.d_2.class);
            this.message = message;
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.showUsernameError(this.message);
        }
    }

    public class ShowDescriptionErrorCommand extends c.b.a.n.b_2<LeagueView> {
        public final String message;

        ShowDescriptionErrorCommand(String message) {
            super("showDescriptionError", c.b.a.n.d.d_2.class);
            this.message = message;
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.showDescriptionError(this.message);
        }
    }

    public class UpdateAvatarCommand extends c.b.a.n.b_2<LeagueView> {
        public final String avatar;

        UpdateAvatarCommand(String avatar) {
            super("updateAvatar", c.b.a.n.d.a_2.class);
            this.avatar = avatar;
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.updateAvatar(this.avatar);
        }
    }

    /**
     * Commands without arguments carry no state, so every instance replays the identical call.
     */
    public class HideProgressDialogCommand extends c.b.a.n.b_2<LeagueView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.hideProgressDialog();
        }
    }

    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeagueView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeagueView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.showUnknownError();
        }
    }

    public class ShowProgressDialogCommand extends c.b.a.n.b_2<LeagueView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.showProgressDialog();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeagueView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView leagueView) {
            leagueView.showNetworkError();
        }
    }
}
