package com.valravel.mspredictor.races;

import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Every RacesView call below is wrapped in a command object and then forwarded to each view in g.
 * The nested command classes repeat that same call on one view through a(view).
 */
public class RacesViewState extends c.b.a.n.a_2<RacesView>
        implements RacesView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        // The command is passed to f.b before the w() check, so it is handed over even when no
        // view is called.
        f.b(navigateToLoginCommand);
        // When w() is true the method returns right after f.b. No view in g is called and f.a is
        // never reached for this command.
        if (w()) return;
        for (RacesView view : g) {
            view.navigateToLogin();
        }
        // f.a gets the same instance that went to f.b, and only after every view in g has taken
        // the call.
        f.a(navigateToLoginCommand);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        f.b(showPaginationLoadingCommand);
        if (w()) return;
        for (RacesView view : g) {
            view.showPaginationLoading();
        }
        f.a(showPaginationLoadingCommand);
    }

    @Override
    public void updateRaces(List<Race> races) {
        UpdateRacesCommand updateRacesCommand = new UpdateRacesCommand(races);
        f.b(updateRacesCommand);
        if (w()) return;
        for (RacesView view : g) {
            view.updateRaces(races);
        }
        f.a(updateRacesCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        f.b(showErrorCommand);
        if (w()) return;
        for (RacesView view : g) {
            view.showError(message);
        }
        f.a(showErrorCommand);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        f.b(hidePaginationLoadingCommand);
        if (w()) return;
        for (RacesView view : g) {
            view.hidePaginationLoading();
        }
        f.a(hidePaginationLoadingCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        f.b(showNetworkErrorCommand);
        if (w()) return;
        for (RacesView view : g) {
            view.showNetworkError();
        }
        f.a(showNetworkErrorCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        f.b(showLoadingCommand);
        if (w()) return;
        for (RacesView view : g) {
            view.showLoading();
        }
        f.a(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        f.b(hideLoadingCommand);
        if (w()) return;
        for (RacesView view : g) {
            view.hideLoading();
        }
        f.a(hideLoadingCommand);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        f.b(showUnknownErrorCommand);
        if (w()) return;
        for (RacesView view : g) {
            view.showUnknownError();
        }
        f.a(showUnknownErrorCommand);
    }

    public class NavigateToLoginCommand extends c.b.a.n.b_2<RacesView> {

        NavigateToLoginCommand() {
            // The string passed up is the name of the RacesView method this command repeats. Keep
            // the two in step if the method is renamed.
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<RacesView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class UpdateRacesCommand extends c.b.a.n.b_2<RacesView> {

        /**
         * This holds the caller's list reference as given, not a copy. a(view) passes that same
         * reference, so later changes to the list show up there.
         */
        public final List<Race> races;

        UpdateRacesCommand(List<Race> races) {
            // This is the only command in this class built with c.b.a.n.d.a_2. Every other one
            // passes c.b.a.n.d.b_2.
            super("updateRaces", c.b.a.n.d.a_2.class);
            this.races = races;
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.updateRaces(races);
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<RacesView> {

        /**
         * The message is stored as received, null included, and passed on unchanged by a(view).
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<RacesView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<RacesView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<RacesView> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<RacesView> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<RacesView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RacesView mvpView) {
            mvpView.showUnknownError();
        }
    }
}
