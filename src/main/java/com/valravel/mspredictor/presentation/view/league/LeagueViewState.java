package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.leagues.Member;
import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Same pattern as the list view states. Each call becomes a command, goes to f.b, returns if w()
 * is true, is applied to every view in g, and then goes to f.a. The commands here use three class
 * arguments. The manage, league results, leaderboard and race result navigation commands pass
 * c.b.a.n.d.d_2. The members, last results and league commands pass c.b.a.n.d.a_2. The rest pass
 * c.b.a.n.d.b_2.
 */
public class LeagueViewState extends c.b.a.n.a_2<LeagueView2> implements LeagueView2 {

    @Override
    public void navigateToManageScreen(League league) {
        NavigateToManageScreenCommand navigateToManageScreenCommand = new NavigateToManageScreenCommand(league);
        // f.b is called before the w() check, so it receives the command even when no view is
        // called. f.a is only reached after every view in g has run the call. An empty g still
        // reaches f.a.
        f.b(navigateToManageScreenCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
            leagueView.navigateToManageScreen(league);
        }

        f.a(navigateToManageScreenCommand);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        f.b(navigateToLoginCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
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

        for (LeagueView2 leagueView : g) {
            leagueView.showPaginationLoading();
        }

        f.a(showPaginationLoadingCommand);
    }

    @Override
    public void showLastResults(List<Race> races) {
        // The races list is shared by reference between the views and the stored command; nothing
        // here copies it.
        ShowLastResultsCommand showLastResultsCommand = new ShowLastResultsCommand(races);
        f.b(showLastResultsCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
            leagueView.showLastResults(races);
        }

        f.a(showLastResultsCommand);
    }

    @Override
    public void navigateToLeagueResults(int position, Integer divisionId) {
        // position and divisionId go unchanged to each view and into the command. divisionId is a
        // boxed Integer, so a null is carried through as null.
        NavigateToLeagueResultsCommand navigateToLeagueResultsCommand = new NavigateToLeagueResultsCommand(position, divisionId);
        f.b(navigateToLeagueResultsCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
            leagueView.navigateToLeagueResults(position, divisionId);
        }

        f.a(navigateToLeagueResultsCommand);
    }

    @Override
    public void showLeague(League league) {
        ShowLeagueCommand showLeagueCommand = new ShowLeagueCommand(league);
        f.b(showLeagueCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
            leagueView.showLeague(league);
        }

        f.a(showLeagueCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        f.b(showErrorCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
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

        for (LeagueView2 leagueView : g) {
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

        for (LeagueView2 leagueView : g) {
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

        for (LeagueView2 leagueView : g) {
            leagueView.showLoading();
        }

        f.a(showLoadingCommand);
    }

    @Override
    public void navigateToLeaderboard(int position, Integer divisionId) {
        // Same argument handling as navigateToLeagueResults: position as given, and divisionId
        // possibly null.
        NavigateToLeaderboardCommand navigateToLeaderboardCommand = new NavigateToLeaderboardCommand(position, divisionId);
        f.b(navigateToLeaderboardCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
            leagueView.navigateToLeaderboard(position, divisionId);
        }

        f.a(navigateToLeaderboardCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        f.b(hideLoadingCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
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

        for (LeagueView2 leagueView : g) {
            leagueView.showUnknownError();
        }

        f.a(showUnknownErrorCommand);
    }

    @Override
    public void showMembers(List<Member> members, Member owner) {
        // members and owner are stored and forwarded separately. Nothing here checks that owner is
        // in members or that either is non-null.
        ShowMembersCommand showMembersCommand = new ShowMembersCommand(members, owner);
        f.b(showMembersCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
            leagueView.showMembers(members, owner);
        }

        f.a(showMembersCommand);
    }

    @Override
    public void navigateToRaceLastResult(int position, Race race, Integer divisionId) {
        // race, position and divisionId are all kept as given for replay; a null race or
        // divisionId is not rejected here.
        NavigateToRaceLastResultCommand navigateToRaceLastResultCommand = new NavigateToRaceLastResultCommand(position, race, divisionId);
        f.b(navigateToRaceLastResultCommand);
        if (w()) {
            return;
        }

        for (LeagueView2 leagueView : g) {
            leagueView.navigateToRaceLastResult(position, race, divisionId);
        }

        f.a(navigateToRaceLastResultCommand);
    }

    /**
     * Unlike the other navigation commands in this class, this one passes c.b.a.n.d.b_2 rather
     * than c.b.a.n.d.d_2.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<LeagueView2> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<LeagueView2> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<LeagueView2> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<LeagueView2> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<LeagueView2> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<LeagueView2> {

        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.showLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<LeagueView2> {

        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<LeagueView2> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.showUnknownError();
        }
    }

    /**
     * Keeps the League reference passed in, not a copy, and hands it back to
     * navigateToManageScreen on replay.
     */
    public class NavigateToManageScreenCommand extends c.b.a.n.b_2<LeagueView2> {

        public final League league;

        NavigateToManageScreenCommand(League league) {
            super("navigateToManageScreen", c.b.a.n.d.d_2.class);
            this.league = league;
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.navigateToManageScreen(league);
        }
    }

    /**
     * Both fields are fixed at construction, so a replay always shows the members and owner from
     * the original call.
     */
    public class ShowMembersCommand extends c.b.a.n.b_2<LeagueView2> {

        public final List<Member> members;

        public final Member owner;

        ShowMembersCommand(List<Member> members, Member owner) {
            super("showMembers", c.b.a.n.d.a_2.class);
            this.members = members;
            this.owner = owner;
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.showMembers(members, owner);
        }
    }

    public class ShowLastResultsCommand extends c.b.a.n.b_2<LeagueView2> {

        public final List<Race> races;

        ShowLastResultsCommand(List<Race> races) {
            super("showLastResults", c.b.a.n.d.a_2.class);
            this.races = races;
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.showLastResults(races);
        }
    }

    /**
     * position is a primitive and cannot be null; divisionId is boxed and may be.
     */
    public class NavigateToLeagueResultsCommand extends c.b.a.n.b_2<LeagueView2> {

        public final int position;

        public final Integer divisionId;

        NavigateToLeagueResultsCommand(int position, Integer divisionId) {
            super("navigateToLeagueResults", c.b.a.n.d.d_2.class);
            this.position = position;
            this.divisionId = divisionId;
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.navigateToLeagueResults(position, divisionId);
        }
    }

    public class NavigateToLeaderboardCommand extends c.b.a.n.b_2<LeagueView2> {

        public final int position;

        public final Integer divisionId;

        NavigateToLeaderboardCommand(int position, Integer divisionId) {
            super("navigateToLeaderboard", c.b.a.n.d.d_2.class);
            this.position = position;
            this.divisionId = divisionId;
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.navigateToLeaderboard(position, divisionId);
        }
    }

    /**
     * Holds all three arguments so the replayed call matches the original one exactly.
     */
    public class NavigateToRaceLastResultCommand extends c.b.a.n.b_2<LeagueView2> {

        public final int position;

        public final Race race;

        public final Integer divisionId;

        NavigateToRaceLastResultCommand(int position, Race race, Integer divisionId) {
            super("navigateToRaceLastResult", c.b.a.n.d.d_2.class);
            this.position = position;
            this.race = race;
            this.divisionId = divisionId;
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.navigateToRaceLastResult(position, race, divisionId);
        }
    }

    /**
     * Stores the league reference as passed; changes made to that object afterwards appear when
     * a(...) runs.
     */
    public class ShowLeagueCommand extends c.b.a.n.b_2<LeagueView2> {

        public final League league;

        ShowLeagueCommand(League league) {
            super("showLeague", c.b.a.n.d.a_2.class);
            this.league = league;
        }

        @Override
        public void a(LeagueView2 leagueView) {
            leagueView.showLeague(league);
        }
    }
}
