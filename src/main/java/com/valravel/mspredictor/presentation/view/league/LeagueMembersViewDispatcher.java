package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.Member;

import java.util.List;

/**
 * Implements LeagueMembersView. Every method keeps the order f.b(m), the w() check, the loop over
 * g, then f.a(m).
 */
public class LeagueMembersViewDispatcher extends c.b.a.n.a_2<LeagueMembersView>
        implements LeagueMembersView {


    @Override
    public void updateMembers(List<Member> members) {
        // The list is kept by reference, not copied, so later changes to it are seen when the
        // command's a(...) runs.
        UpdateMembersCommand m = new UpdateMembersCommand(members);

        // This runs before the w() check, so it happens even when no view is called.
        this.f.b(m);

        // When w() is true, no view in g is called and f.a(m) is skipped.
        if (this.w()) {
            return;
        }

        // If g is empty, the loop does nothing, but f.a(m) still runs.
        for (LeagueMembersView s : g) {
            s.updateMembers(members);
        }

        // Runs only after every view in g has returned. An exception from one view skips this call
        // and the views after it.
        this.f.a(m);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand m = new NavigateToLoginCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueMembersView s : g) {
            s.navigateToLogin();
        }

        this.f.a(m);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand m = new ShowPaginationLoadingCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueMembersView s : g) {
            s.showPaginationLoading();
        }

        this.f.a(m);
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand m = new ShowErrorCommand(text);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueMembersView s : g) {
            s.showError(text);
        }

        this.f.a(m);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand m = new HidePaginationLoadingCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueMembersView s : g) {
            s.hidePaginationLoading();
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

        for (LeagueMembersView s : g) {
            s.showNetworkError();
        }

        this.f.a(m);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand m = new ShowLoadingCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueMembersView s : g) {
            s.showLoading();
        }

        this.f.a(m);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand m = new HideLoadingCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeagueMembersView s : g) {
            s.hideLoading();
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

        for (LeagueMembersView s : g) {
            s.showUnknownError();
        }

        this.f.a(m);
    }


    /**
     * Each nested command stores one call's arguments and repeats exactly that call in a(...).
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeagueMembersView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<LeagueMembersView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeagueMembersView> {

        public final String message;

        ShowErrorCommand(String text) {
            super("showError", c.b.a.n.d.b_2.class);
            // text is stored as given, including null.
            this.message = text;
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<LeagueMembersView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeagueMembersView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<LeagueMembersView> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<LeagueMembersView> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeagueMembersView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class UpdateMembersCommand extends c.b.a.n.b_2<LeagueMembersView> {

        public final List<Member> members;

        UpdateMembersCommand(List<Member> members) {
            // This is the only command here that passes a_2. Every other command passes b_2,
            // matching the shared commands in LeaguesViewDispatcher.
            super("updateMembers", c.b.a.n.d.a_2.class);
            this.members = members;
        }

        @Override
        public void a(LeagueMembersView mvpView) {
            mvpView.updateMembers(members);
        }
    }

}
