package com.valravel.mspredictor.e.c.standings;

import c.b.a.n.a_2;
import c.b.a.n.b_2;
import com.valravel.domain.model.races.Standings;

/**
 * Each StandingsView call is sent to every view in g and also wrapped in a command object. That
 * command's a() repeats the same call on one view.
 */
public class StandingsViewState extends a_2<StandingsView> implements StandingsView {

    @Override
    public void navigateToLogin() {
        // The command goes to f.b before the w() check, so f receives it even when no view is
        // called.
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        f.b(navigateToLoginCommand);

        // When w() is true the method stops here, so no view in g is called and f.a is never
        // reached for this command.
        if (w()) {
            return;
        }

        for (StandingsView view : g) {
            view.navigateToLogin();
        }

        // f.a runs only after every view in g has handled the call. If a view throws, f.a is
        // skipped.
        f.a(navigateToLoginCommand);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        f.b(showPaginationLoadingCommand);

        if (w()) {
            return;
        }

        for (StandingsView view : g) {
            view.showPaginationLoading();
        }

        f.a(showPaginationLoadingCommand);
    }

    @Override
    public void showError(String message) {
        // The message is stored in the command exactly as given, null included, and handed
        // unchanged to each view.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        f.b(showErrorCommand);

        if (w()) {
            return;
        }

        for (StandingsView view : g) {
            view.showError(message);
        }

        f.a(showErrorCommand);
    }

    @Override
    public void updateStandings(Standings standings) {
        // The command holds the same Standings reference it was given. Later changes to that
        // object are seen whenever the command's a() runs.
        UpdateStandingsCommand updateStandingsCommand = new UpdateStandingsCommand(standings);
        f.b(updateStandingsCommand);

        if (w()) {
            return;
        }

        for (StandingsView view : g) {
            view.updateStandings(standings);
        }

        f.a(updateStandingsCommand);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        f.b(hidePaginationLoadingCommand);

        if (w()) {
            return;
        }

        for (StandingsView view : g) {
            view.hidePaginationLoading();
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

        for (StandingsView view : g) {
            view.showNetworkError();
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

        for (StandingsView view : g) {
            view.showLoading();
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

        for (StandingsView view : g) {
            view.hideLoading();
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

        for (StandingsView view : g) {
            view.showUnknownError();
        }

        f.a(showUnknownErrorCommand);
    }

    /**
     * In each command the name string passed to super matches the StandingsView method that a()
     * calls.
     */
    public class NavigateToLoginCommand extends b_2<StandingsView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends b_2<StandingsView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends b_2<StandingsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.showError(message);
        }
    }

    public class UpdateStandingsCommand extends b_2<StandingsView> {
        public final Standings standings;

        UpdateStandingsCommand(Standings standings) {
            // This is the only command in this class that passes c.b.a.n.d.a_2. All the others
            // pass c.b.a.n.d.b_2.
            super("updateStandings", c.b.a.n.d.a_2.class);
            this.standings = standings;
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.updateStandings(standings);
        }
    }

    public class HidePaginationLoadingCommand extends b_2<StandingsView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends b_2<StandingsView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends b_2<StandingsView> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends b_2<StandingsView> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends b_2<StandingsView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(StandingsView mvpView) {
            mvpView.showUnknownError();
        }
    }
}
