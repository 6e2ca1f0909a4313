package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.suggestions.Suggestion;

import java.util.List;

// Moxy view state: each call is wrapped in a command that is recorded and then passed to the attached views.
public class LeagueViewDispatcher extends c.b.a.n.a_2<LeagueView3> implements LeagueView3 {

    /**
     * Every override below keeps the same order: build the command, pass it to f.b, return if w()
     * is true, otherwise call each view in g, then pass the same command to f.a.
     */
    @Override
    public void navigateToLogin() {
        c.b.a.n.b_2<LeagueView3> viewCommand = new NavigateToLoginCommand();
        f.b(viewCommand);
        // When w() is true the method returns before any view is called and before f.a runs, so
        // only f.b has seen the command.
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.navigateToLogin();
        }

        // f.a is reached only after every view in g has been called; an exception thrown by a view
        // skips it.
        f.a(viewCommand);
    }

    @Override
    public void showPaginationLoading() {
        c.b.a.n.b_2<LeagueView3> viewCommand = new ShowPaginationLoadingCommand();
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.showPaginationLoading();
        }

        f.a(viewCommand);
    }

    @Override
    public void showError(String message) {
        // The command keeps the message, so a later call to its a() shows the same text.
        c.b.a.n.b_2<LeagueView3> viewCommand = new ShowErrorCommand(message);
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.showError(message);
        }

        f.a(viewCommand);
    }

    @Override
    public void hidePaginationLoading() {
        c.b.a.n.b_2<LeagueView3> viewCommand = new HidePaginationLoadingCommand();
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.hidePaginationLoading();
        }

        f.a(viewCommand);
    }

    @Override
    public void showNetworkError() {
        c.b.a.n.b_2<LeagueView3> viewCommand = new ShowNetworkErrorCommand();
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.showNetworkError();
        }

        f.a(viewCommand);
    }

    @Override
    public void showLoading() {
        c.b.a.n.b_2<LeagueView3> viewCommand = new ShowLoadingCommand();
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.showLoading();
        }

        f.a(viewCommand);
    }

    @Override
    public void hideLoading() {
        c.b.a.n.b_2<LeagueView3> viewCommand = new HideLoadingCommand();
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.hideLoading();
        }

        f.a(viewCommand);
    }

    @Override
    public void showUnknownError() {
        c.b.a.n.b_2<LeagueView3> viewCommand = new ShowUnknownErrorCommand();
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.showUnknownError();
        }

        f.a(viewCommand);
    }

    @Override
    public void updateLeagues(List<League> leagues) {
        // The command holds a reference to this list, not a copy, so changes made to the list
        // after this call are visible when the command runs again.
        c.b.a.n.b_2<LeagueView3> viewCommand = new UpdateLeaguesCommand(leagues);
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.updateLeagues(leagues);
        }

        f.a(viewCommand);
    }

    @Override
    public void updateRecentSuggestions(List<Suggestion> suggestions) {
        // As with updateLeagues, the command holds this same list object, so later changes to it
        // are seen when the command runs again.
        c.b.a.n.b_2<LeagueView3> viewCommand = new UpdateRecentSuggestionsCommand(suggestions);
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.updateRecentSuggestions(suggestions);
        }

        f.a(viewCommand);
    }

    @Override
    public void clearData() {
        c.b.a.n.b_2<LeagueView3> viewCommand = new ClearDataCommand();
        f.b(viewCommand);
        if (w()) {
            return;
        }

        for (LeagueView3 view : g) {
            view.clearData();
        }

        f.a(viewCommand);
    }

    /**
     * Each command's a() repeats the matching view call, and the string given to super is the name
     * of that method.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeagueView3> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeagueView3> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeagueView3> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeagueView3> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.c_2.class);
            this.message = message;
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<LeagueView3> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<LeagueView3> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<LeagueView3> {
        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<LeagueView3> {
        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.showLoading();
        }
    }

    public class ClearDataCommand extends c.b.a.n.b_2<LeagueView3> {
        ClearDataCommand() {
            super("clearData", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.clearData();
        }
    }

    public class UpdateRecentSuggestionsCommand extends c.b.a.n.b_2<LeagueView3> {
        public final List<Suggestion> suggestions;

        UpdateRecentSuggestionsCommand(List<Suggestion> suggestions) {
            super("updateRecentSuggestions", c.b.a.n.d.c_2.class);

            this.suggestions = suggestions;
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.updateRecentSuggestions(suggestions);
        }
    }

    public class UpdateLeaguesCommand extends c.b.a.n.b_2<LeagueView3> {
        public final List<League> leagues;

        UpdateLeaguesCommand(List<League> leagues) {
            // This is the only command here that passes c.b.a.n.d.a_2 to super; all the others
            // pass c.b.a.n.d.c_2.
            super("updateLeagues", c.b.a.n.d.a_2.class);
            this.leagues = leagues;
        }

        @Override
        public void a(LeagueView3 mvpView) {
            mvpView.updateLeagues(leagues);
        }
    }
}
