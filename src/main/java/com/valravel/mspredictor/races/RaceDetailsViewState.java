package com.valravel.mspredictor.races;

import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Every RaceDetailsView call below is wrapped in a command object and then forwarded to each view
 * in g. Apart from ShowRacesCommand, the nested command classes carry a RaceDetails prefix, so
 * their names differ from the ones in RacesViewState.
 */
public class RaceDetailsViewState extends c.b.a.n.a_2<RaceDetailsView>
        implements RaceDetailsView {

    @Override
    public void navigateToLogin() {
        RaceDetailsNavigateToLoginCommand raceDetailsNavigateToLoginCommand = new RaceDetailsNavigateToLoginCommand();
        // The command is passed to f.b before the w() check, so it is handed over even when no
        // view is called.
        f.b(raceDetailsNavigateToLoginCommand);
        // When w() is true the method returns right after f.b. No view is called and f.a is
        // skipped for this command.
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.navigateToLogin();
        }
        // f.a gets the same instance given to f.b, and only once every view in g has run the call.
        f.a(raceDetailsNavigateToLoginCommand);
    }

    @Override
    public void showPaginationLoading() {
        RaceDetailsShowPaginationLoadingCommand raceDetailsShowPaginationLoadingCommand = new RaceDetailsShowPaginationLoadingCommand();
        f.b(raceDetailsShowPaginationLoadingCommand);
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.showPaginationLoading();
        }
        f.a(raceDetailsShowPaginationLoadingCommand);
    }

    @Override
    public void showError(String message) {
        RaceDetailsShowErrorCommand raceDetailsShowErrorCommand = new RaceDetailsShowErrorCommand(message);
        f.b(raceDetailsShowErrorCommand);
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.showError(message);
        }
        f.a(raceDetailsShowErrorCommand);
    }

    @Override
    public void hidePaginationLoading() {
        RaceDetailsHidePaginationLoadingCommand raceDetailsHidePaginationLoadingCommand = new RaceDetailsHidePaginationLoadingCommand();
        f.b(raceDetailsHidePaginationLoadingCommand);
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.hidePaginationLoading();
        }
        f.a(raceDetailsHidePaginationLoadingCommand);
    }

    @Override
    public void showRaces(Race currentRace, List<Race> races) {
        // Both arguments are captured in one command, so a(view) always sends the same currentRace
        // and races pair.
        ShowRacesCommand showRacesCommand = new ShowRacesCommand(currentRace, races);
        f.b(showRacesCommand);
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.showRaces(currentRace, races);
        }
        f.a(showRacesCommand);
    }

    @Override
    public void showNetworkError() {
        RaceDetailsShowNetworkErrorCommand raceDetailsShowNetworkErrorCommand = new RaceDetailsShowNetworkErrorCommand();
        f.b(raceDetailsShowNetworkErrorCommand);
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.showNetworkError();
        }
        f.a(raceDetailsShowNetworkErrorCommand);
    }

    @Override
    public void showLoading() {
        RaceDetailsShowLoadingCommand raceDetailsShowLoadingCommand = new RaceDetailsShowLoadingCommand();
        f.b(raceDetailsShowLoadingCommand);
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.showLoading();
        }
        f.a(raceDetailsShowLoadingCommand);
    }

    @Override
    public void hideLoading() {
        RaceDetailsHideLoadingCommand raceDetailsHideLoadingCommand = new RaceDetailsHideLoadingCommand();
        f.b(raceDetailsHideLoadingCommand);
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.hideLoading();
        }
        f.a(raceDetailsHideLoadingCommand);
    }

    @Override
    public void showUnknownError() {
        RaceDetailsShowUnknownErrorCommand raceDetailsShowUnknownErrorCommand = new RaceDetailsShowUnknownErrorCommand();
        f.b(raceDetailsShowUnknownErrorCommand);
        if (w()) return;
        for (RaceDetailsView view : g) {
            view.showUnknownError();
        }
        f.a(raceDetailsShowUnknownErrorCommand);
    }

    public class RaceDetailsNavigateToLoginCommand extends c.b.a.n.b_2<RaceDetailsView> {

        RaceDetailsNavigateToLoginCommand() {
            // The string passed up is the name of the RaceDetailsView method this command repeats.
            // Keep it in step if that method is renamed.
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class RaceDetailsShowPaginationLoadingCommand extends c.b.a.n.b_2<RaceDetailsView> {

        RaceDetailsShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class RaceDetailsShowErrorCommand extends c.b.a.n.b_2<RaceDetailsView> {

        /**
         * The message is stored as received, null included, and passed on unchanged by a(view).
         */
        public final String message;

        RaceDetailsShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            mvpView.showError(message);
        }
    }

    public class RaceDetailsHidePaginationLoadingCommand extends c.b.a.n.b_2<RaceDetailsView> {

        RaceDetailsHidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowRacesCommand extends c.b.a.n.b_2<RaceDetailsView> {

        /**
         * The field named race holds the currentRace argument. Both it and races are kept as the
         * caller's references, not copies.
         */
        public final Race race;

        public final List<Race> races;

        ShowRacesCommand(Race race, List<Race> races) {
            // This command passes c.b.a.n.d.b_2 like every other command in this class.
            // RacesViewState's UpdateRacesCommand passes c.b.a.n.d.a_2 instead.
            super("showRaces", c.b.a.n.d.b_2.class);
            this.race = race;
            this.races = races;
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            // The argument order matches the constructor: race first, then the list.
            mvpView.showRaces(race, races);
        }
    }

    public class RaceDetailsShowNetworkErrorCommand extends c.b.a.n.b_2<RaceDetailsView> {

        RaceDetailsShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class RaceDetailsShowLoadingCommand extends c.b.a.n.b_2<RaceDetailsView> {

        RaceDetailsShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class RaceDetailsHideLoadingCommand extends c.b.a.n.b_2<RaceDetailsView> {

        RaceDetailsHideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class RaceDetailsShowUnknownErrorCommand extends c.b.a.n.b_2<RaceDetailsView> {

        RaceDetailsShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RaceDetailsView mvpView) {
            mvpView.showUnknownError();
        }
    }
}
