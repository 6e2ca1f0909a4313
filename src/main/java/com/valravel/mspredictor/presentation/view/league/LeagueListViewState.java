package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.Member;

import java.util.List;

/**
 * Every override here follows one pattern: wrap the call and its arguments in a command, pass it
 * to f.b, return if w() is true, otherwise call each view in g directly, then pass the same
 * command to f.a.
 */
public class LeagueListViewState extends c.b.a.n.a_2<LeagueListView> implements LeagueListView {

    @Override
    public void navigateToLogin() {
        // f.b gets the command before the w() check, so it sees every call, including ones that
        // return early. f.a is reached only after all views in g have been called, and never when
        // w() is true. If g is empty, no view is called but f.a still gets the command.
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        f.b(navigateToLoginCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.navigateToLogin();
        }

        f.a(navigateToLoginCommand);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        f.b(showPaginationLoadingCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.showPaginationLoading();
        }

        f.a(showPaginationLoadingCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        f.b(showErrorCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.showError(message);
        }

        f.a(showErrorCommand);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        f.b(hidePaginationLoadingCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.hidePaginationLoading();
        }

        f.a(hidePaginationLoadingCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        f.b(showNetworkErrorCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.showNetworkError();
        }

        f.a(showNetworkErrorCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        f.b(showLoadingCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.showLoading();
        }

        f.a(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        f.b(hideLoadingCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.hideLoading();
        }

        f.a(hideLoadingCommand);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        f.b(showUnknownErrorCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.showUnknownError();
        }

        f.a(showUnknownErrorCommand);
    }

    @Override
    public void updateLastResults(List<Member> members) {
        // The same list reference goes to the views and into the command. Nothing here copies it,
        // so later changes by the caller also show up on replay.
        UpdateLastResultsCommand updateLastResultsCommand = new UpdateLastResultsCommand(members);
        f.b(updateLastResultsCommand);
        if (w()) {
            return;
        }

        for (LeagueListView leagueView : g) {
            leagueView.updateLastResults(members);
        }

        f.a(updateLastResultsCommand);
    }


    /**
     * Each command keeps the arguments of one call, and a(...) repeats that call on whatever view
     * it is given. The string passed to super is the name of the view method it replays.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeagueListView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<LeagueListView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeagueListView> {

        public final String message;

        /**
         * message is stored as given, so a null reaches showError unchanged on replay.
         */
        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<LeagueListView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeagueListView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<LeagueListView> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.showLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<LeagueListView> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeagueListView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.showUnknownError();
        }
    }

    /**
     * This is the only command in this class built with c.b.a.n.d.a_2; every other one passes
     * c.b.a.n.d.b_2.
     */
    public class UpdateLastResultsCommand extends c.b.a.n.b_2<LeagueListView> {

        public final List<Member> results;

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        UpdateLastResultsCommand(List<Member> results) {
            super("updateLastResults", c.b.a.n.d.a_2.class);
            this.results = results;
        }

        @Override
        public void a(LeagueListView leagueView) {
            leagueView.updateLastResults(results);
        }
    }
}
