package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;

import java.util.List;

/**
 * Implements LeaguesView by wrapping each call in a command object and also calling every view in
 * g directly. Every method keeps the same order: f.b(m), then the w() check, then the loop over g,
 * then f.a(m).
 */
public class LeaguesViewDispatcher extends c.b.a.n.a_2<LeaguesView>
        implements LeaguesView {


    @Override
    public void navigateToLogin() {
        // The command is built before any view is reached, so it exists even when no view ends up
        // being called.
        NavigateToLoginCommand m = new NavigateToLoginCommand();

        // This runs before the w() check, so it happens even when the method returns early.
        this.f.b(m);

        // When w() is true, no view in g is called and f.a(m) is skipped.
        if (this.w()) {
            return;
        }

        // If g is empty, the loop does nothing, but f.a(m) still runs.
        for (LeaguesView s : g) {
            s.navigateToLogin();
        }

        // Reached only after every view in g has returned. An exception from one view skips this
        // call and any views after it.
        this.f.a(m);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand m = new ShowPaginationLoadingCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeaguesView s : g) {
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

        for (LeaguesView s : g) {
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

        for (LeaguesView s : g) {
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

        for (LeaguesView s : g) {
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

        for (LeaguesView s : g) {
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

        for (LeaguesView s : g) {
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

        for (LeaguesView s : g) {
            s.showUnknownError();
        }

        this.f.a(m);
    }

    @Override
    public void showLeagues(List<League> list) {
        // The list is kept by reference, not copied here, so later changes to it are seen when the
        // command's a(...) runs.
        UpdateLeaguesCommand m = new UpdateLeaguesCommand(list);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeaguesView s : g) {
            s.showLeagues(list);
        }

        this.f.a(m);
    }


    /**
     * Each nested command stores the arguments of one call and repeats that same call in a(...) on
     * the view it is given.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeaguesView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<LeaguesView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeaguesView> {

        public final String message;

        ShowErrorCommand(String text) {
            super("showError", c.b.a.n.d.b_2.class);
            // text is stored exactly as given, including null.
            this.message = text;
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<LeaguesView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeaguesView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<LeaguesView> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<LeaguesView> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeaguesView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class UpdateLeaguesCommand extends c.b.a.n.b_2<LeaguesView> {

        public final List<League> leagues;

        UpdateLeaguesCommand(List<League> leagues) {
            // The tag is "updateLeagues", not the method name showLeagues. This is the only
            // command in this class that passes a_2 rather than b_2.
            super("updateLeagues", c.b.a.n.d.a_2.class);
            this.leagues = leagues;
        }

        @Override
        public void a(LeaguesView mvpView) {
            mvpView.showLeagues(leagues);
        }
    }

}
