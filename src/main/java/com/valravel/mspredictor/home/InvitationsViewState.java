package com.valravel.mspredictor.home;

import com.valravel.mspredictor.league.state.InvitationStateModel;

import java.util.List;

/**
 * This class mirrors PredictionViewState. It passes the command to f.b, stops if w() is true,
 * calls each view in g, then passes the command to f.a. The qualified command names resolve to the
 * inner classes below.
 */
public class InvitationsViewState extends c.b.a.n.a_2<InvitationsView> implements InvitationsView {

    @Override
    public void navigateToLogin() {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.NavigateToLoginCommand();
        f.b(command);
        // On this return the views are not called, and f.a never receives the command.
        if (w()) return;
        for (InvitationsView view : g) {
            view.navigateToLogin();
        }
        // Reached only after all views in g returned normally.
        f.a(command);

    }

    public class NavigateToLoginCommand extends c.b.a.n.b_2<InvitationsView> {

        NavigateToLoginCommand() {
            // The name string must equal the view method this command calls.
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(InvitationsView view) {
            view.navigateToLogin();
        }
    }

    @Override
    public void showPaginationLoading() {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.ShowPaginationLoadingCommand();
        f.b(command);
        if (w()) return;
        for (InvitationsView view : g) {
            view.showPaginationLoading();
        }
        f.a(command);

    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<InvitationsView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(InvitationsView view) {
            view.showPaginationLoading();
        }
    }

    @Override
    public void updateInvitationsGrid(List<InvitationStateModel> invitations) {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.UpdateInvitationsGridCommand(invitations);
        f.b(command);
        if (w()) return;
        // Every view in g gets the same list object.
        for (InvitationsView view : g) {
            view.updateInvitationsGrid(invitations);
        }
        f.a(command);

    }

    public class UpdateInvitationsGridCommand extends c.b.a.n.b_2<InvitationsView> {

        /**
         * Stored without copying, so the command sees later changes the caller makes to the list.
         */
        public final List<InvitationStateModel> invitations;

        UpdateInvitationsGridCommand(List<InvitationStateModel>invitations) {
            // The grid update is the only command here passing c.b.a.n.d.a_2; all others pass
            // c.b.a.n.d.b_2.
            super("updateInvitationsGrid", c.b.a.n.d.a_2.class);
            this.invitations = invitations; }

        @Override
        public void a(InvitationsView view) {
            view.updateInvitationsGrid(this.invitations);
        }
    }

    @Override
    public void showError(String message) {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.ShowErrorCommand(message);
        f.b(command);
        if (w()) return;
        for (InvitationsView view : g) {
            view.showError(message);
        }
        f.a(command);

    }

    public class ShowErrorCommand extends c.b.a.n.b_2<InvitationsView> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message; }

        @Override
        public void a(InvitationsView view) {
            view.showError(this.message);
        }
    }

    @Override
    public void hidePaginationLoading() {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.HidePaginationLoadingCommand();
        f.b(command);
        if (w()) return;
        for (InvitationsView view : g) {
            view.hidePaginationLoading();
        }
        f.a(command);

    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<InvitationsView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(InvitationsView view) {
            view.hidePaginationLoading();
        }
    }

    @Override
    public void showNetworkError() {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.ShowNetworkErrorCommand();
        f.b(command);
        if (w()) return;
        for (InvitationsView view : g) {
            view.showNetworkError();
        }
        f.a(command);

    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<InvitationsView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(InvitationsView view) {
            view.showNetworkError();
        }
    }

    @Override
    public void showLoading() {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.ShowLoadingCommand();
        f.b(command);
        if (w()) return;
        for (InvitationsView view : g) {
            view.showLoading();
        }
        f.a(command);

    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<InvitationsView> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(InvitationsView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.HideLoadingCommand();
        f.b(command);
        if (w()) return;
        for (InvitationsView view : g) {
            view.hideLoading();
        }
        f.a(command);

    }

    public class HideLoadingCommand extends c.b.a.n.b_2<InvitationsView> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(InvitationsView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showUnknownError() {
        c.b.a.n.b_2<InvitationsView> command = new InvitationsViewState.ShowUnknownErrorCommand();
        f.b(command);
        if (w()) return;
        for (InvitationsView view : g) {
            view.showUnknownError();
        }
        f.a(command);

    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<InvitationsView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(InvitationsView view) {
            view.showUnknownError();
        }
    }
}
