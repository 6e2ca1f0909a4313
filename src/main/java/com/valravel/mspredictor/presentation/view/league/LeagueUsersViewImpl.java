package com.valravel.mspredictor.presentation.view.league;

import com.valravel.mspredictor.league.state.InviteToLeagueStateModel;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps each call in a command and passes it on to the attached views.
 */
public class LeagueUsersViewImpl extends c.b.a.n.a_2<LeagueUsersView> implements LeagueUsersView {
    /**
     * Every method below builds a command, passes it to f.b, and only when w() is false calls each
     * view in g and then passes the command to f.a.
     */
    @Override // com.valravel.mspredictor.presentation.view.league.LeagueUsersView
    public void updateUsers(List<InviteToLeagueStateModel> list) {
        // The command holds the list reference as given, with no copy, so items added or removed
        // later appear when a() replays it.
        UpdateUsersCommand updateUsersCommand = new UpdateUsersCommand(list);
        // f.b sees the command before the w() check, whether or not any view is called.
        this.f.b(updateUsersCommand);
        // If w() is true, neither the views nor f.a see this call.
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                // Views receive the list directly, not through the command, so both paths get the
                // same reference.
                it.next().updateUsers(list);
            }
            // Reached even when g is empty. It is skipped if any view's updateUsers throws.
            this.f.a(updateUsersCommand);
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        this.f.b(navigateToLoginCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().navigateToLogin();
            }
            this.f.a(navigateToLoginCommand);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.f.b(showErrorCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showError(message);
            }
            this.f.a(showErrorCommand);
        }
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        this.f.b(hidePaginationLoadingCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().hidePaginationLoading();
            }
            this.f.a(hidePaginationLoadingCommand);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.f.b(showNetworkErrorCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showNetworkError();
            }
            this.f.a(showNetworkErrorCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.f.b(showLoadingCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showLoading();
            }
            this.f.a(showLoadingCommand);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.f.b(hideLoadingCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().hideLoading();
            }
            this.f.a(hideLoadingCommand);
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        this.f.b(showUnknownErrorCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showUnknownError();
            }
            this.f.a(showUnknownErrorCommand);
        }
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        this.f.b(showPaginationLoadingCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showPaginationLoading();
            }
            this.f.a(showPaginationLoadingCommand);
        }
    }

    @Override // com.valravel.mspredictor.presentation.view.league.LeagueUsersView
    public void showInviteError(String message) {
        // message is passed on as given, and null is neither checked nor replaced.
        ShowInviteErrorCommand showInviteErrorCommand = new ShowInviteErrorCommand(message);
        this.f.b(showInviteErrorCommand);
        if (!w()) {
            Iterator<LeagueUsersView> it = this.g.iterator();
            while (it.hasNext()) {
                it.next().showInviteError(message);
            }
            this.f.a(showInviteErrorCommand);
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<LeagueUsersView> {
        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<LeagueUsersView> {
        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.showLoading();
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<LeagueUsersView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.hidePaginationLoading();
        }
    }

    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeagueUsersView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeagueUsersView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.showUnknownError();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeagueUsersView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.showError(this.message);
        }
    }

    public class UpdateUsersCommand extends c.b.a.n.b_2<LeagueUsersView> {
        public final List<InviteToLeagueStateModel> users;

        UpdateUsersCommand(List<InviteToLeagueStateModel> users) {
            // updateUsers is the only command here built with d.a_2. All the others use d.b_2.
            super("updateUsers", c.b.a.n.d.a_2.class);
            this.users = users;
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.updateUsers(this.users);
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<LeagueUsersView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.showPaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeagueUsersView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.showNetworkError();
        }
    }

    public class ShowInviteErrorCommand extends c.b.a.n.b_2<LeagueUsersView> {
        public final String message;

        ShowInviteErrorCommand(String message) {
            super("showInviteError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(LeagueUsersView leagueUsersView) {
            leagueUsersView.showInviteError(this.message);
        }
    }
}
