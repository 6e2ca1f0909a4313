package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;

import java.util.List;

/**
 * Same shape as LeaguesViewDispatcher, with three extra calls: updateOptionMenu,
 * showSuggestedLeagues and showUserLeagues. Every method keeps the order f.b(m), the w() check,
 * the loop over g, then f.a(m).
 */
public class LeaguesListViewDispatcher extends c.b.a.n.a_2<LeaguesListView>
        implements LeaguesListView {


    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand m = new NavigateToLoginCommand();

        // This runs before the w() check, so it happens even when no view is called.
        this.f.b(m);

        // When w() is true, no view in g is called and f.a(m) is not reached.
        if (this.w()) {
            return;
        }

        // If g is empty, nothing is called here, but f.a(m) still runs.
        for (LeaguesListView s : g) {
            s.navigateToLogin();
        }

        // Runs only after every view in g has returned. An exception from one view skips this call
        // and the views after it.
        this.f.a(m);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand m = new ShowPaginationLoadingCommand();

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeaguesListView s : g) {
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

        for (LeaguesListView s : g) {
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

        for (LeaguesListView s : g) {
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

        for (LeaguesListView s : g) {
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

        for (LeaguesListView s : g) {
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

        for (LeaguesListView s : g) {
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

        for (LeaguesListView s : g) {
            s.showUnknownError();
        }

        this.f.a(m);
    }

    @Override
    public void updateOptionMenu(boolean show) {
        // show is a primitive copied into the command, so the command always holds the value
        // passed to this call.
        UpdateOptionMenuCommand m = new UpdateOptionMenuCommand(show);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeaguesListView s : g) {
            s.updateOptionMenu(show);
        }

        this.f.a(m);
    }

    @Override
    public void showSuggestedLeagues(List<League> list) {
        // The list is kept by reference, not copied, so changes the caller makes later are visible
        // when a(...) runs.
        ShowSuggestedLeaguesCommand m = new ShowSuggestedLeaguesCommand(list);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeaguesListView s : g) {
            s.showSuggestedLeagues(list);
        }

        this.f.a(m);
    }

    @Override
    public void showUserLeagues(List<League> list) {
        // Same as for suggested leagues: the list is kept by reference, not copied.
        ShowUserLeaguesCommand m = new ShowUserLeaguesCommand(list);

        this.f.b(m);

        if (this.w()) {
            return;
        }

        for (LeaguesListView s : g) {
            s.showUserLeagues(list);
        }

        this.f.a(m);
    }


    /**
     * Each nested command stores one call's arguments and repeats exactly that call in a(...).
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeaguesListView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<LeaguesListView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeaguesListView> {

        public final String message;

        ShowErrorCommand(String text) {
            super("showError", c.b.a.n.d.b_2.class);
            // text is stored as given, including null.
            this.message = text;
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<LeaguesListView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeaguesListView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<LeaguesListView> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<LeaguesListView> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeaguesListView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class UpdateOptionMenuCommand extends c.b.a.n.b_2<LeaguesListView> {

        /**
         * visible holds the show argument of updateOptionMenu.
         */
        public final boolean visible;

        UpdateOptionMenuCommand(boolean visible) {
            // The three commands added for LeaguesListView pass a_2. All commands shared with the
            // other dispatchers pass b_2.
            super("updateOptionMenu", c.b.a.n.d.a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.updateOptionMenu(visible);
        }
    }

    public class ShowSuggestedLeaguesCommand extends c.b.a.n.b_2<LeaguesListView> {

        public final List<League> suggestedLeagues;

        ShowSuggestedLeaguesCommand(List<League> suggestedLeagues) {
            super("showSuggestedLeagues", c.b.a.n.d.a_2.class);
            this.suggestedLeagues = suggestedLeagues;
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.showSuggestedLeagues(suggestedLeagues);
        }
    }

    public class ShowUserLeaguesCommand extends c.b.a.n.b_2<LeaguesListView> {

        public final List<League> userLeagues;

        ShowUserLeaguesCommand(List<League> userLeagues) {
            super("showUserLeagues", c.b.a.n.d.a_2.class);
            this.userLeagues = userLeagues;
        }

        @Override
        public void a(LeaguesListView mvpView) {
            mvpView.showUserLeagues(userLeagues);
        }
    }

}
