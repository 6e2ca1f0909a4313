package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Uses the same pattern as LeagueListViewState, typed for RaceListView. Each call is handed to
 * f.b, then checked with w(), then fanned out to every view in g, then handed to f.a.
 */
public class RaceListViewState extends c.b.a.n.a_2<RaceListView> implements RaceListView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        // Order matters: f.b runs before the early return, so it receives calls that never reach a
        // view. f.a runs only once the loop over g has finished. An empty g skips the loop and
        // still reaches f.a.
        f.b(navigateToLoginCommand);
        if (w()) {
            return;
        }

        for (RaceListView raceView : g) {
            raceView.navigateToLogin();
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

        for (RaceListView raceView : g) {
            raceView.showPaginationLoading();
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

        for (RaceListView raceView : g) {
            raceView.showError(message);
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

        for (RaceListView raceView : g) {
            raceView.hidePaginationLoading();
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

        for (RaceListView raceView : g) {
            raceView.showNetworkError();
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

        for (RaceListView raceView : g) {
            raceView.showLoading();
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

        for (RaceListView raceView : g) {
            raceView.hideLoading();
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

        for (RaceListView raceView : g) {
            raceView.showUnknownError();
        }

        f.a(showUnknownErrorCommand);
    }

    @Override
    public void updateLastResults(List<Race> races) {
        // races is passed on by reference to both the views and the command; no copy is taken, so
        // the replayed list is whatever the caller's list holds by then.
        UpdateLastResultsCommand updateLastResultsCommand = new UpdateLastResultsCommand(races);
        f.b(updateLastResultsCommand);
        if (w()) {
            return;
        }

        for (RaceListView raceView : g) {
            raceView.updateLastResults(races);
        }

        f.a(updateLastResultsCommand);
    }


    /**
     * Replays navigateToLogin on the given view; the name passed to super matches the method it
     * calls.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<RaceListView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<RaceListView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<RaceListView> {

        public final String message;

        /**
         * A null message is kept and replayed as null.
         */
        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<RaceListView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<RaceListView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<RaceListView> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.showLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<RaceListView> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<RaceListView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.showUnknownError();
        }
    }

    /**
     * Built with c.b.a.n.d.a_2, while every other command in this class uses c.b.a.n.d.b_2.
     */
    public class UpdateLastResultsCommand extends c.b.a.n.b_2<RaceListView> {

        public final List<Race> races;

        UpdateLastResultsCommand(List<Race> races) {
            // Stores the list reference itself; later changes to the caller's list are visible
            // when a(...) runs.
            super("updateLastResults", c.b.a.n.d.a_2.class);
            this.races = races;
        }

        @Override
        public void a(RaceListView raceView) {
            raceView.updateLastResults(races);
        }
    }
}
