/*
 * Records each LeagueDetailsView call as a Moxy ViewCommand, applies it to the attached views, and
 * leaves the command queue to decide what a view attaching later gets replayed. Public methods
 * build the matching inner command from their arguments and pass it through mViewCommands before
 * and after the fan-out over mViews. They return early when no view is attached. The inner
 * commands store the arguments in public final fields and repeat the call in apply(...).
 * Navigation commands built with SkipStrategy are not kept for replay, so they reach only views
 * attached at the moment of the call, while display commands with AddToEndSingleStrategy keep just
 * their latest instance.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.leagues.Member;
import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Same pattern as the list view states. Each call becomes a command, goes to mViewCommands.beforeApply, returns if hasNotView()
 * is true, is applied to every view in mViews, and then goes to mViewCommands.afterApply. The commands here use three class
 * arguments. The manage, league results, leaderboard and race result navigation commands pass
 * com.arellomobile.mvp.viewstate.strategy.SkipStrategy. The members, last results and league commands pass com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy. The rest pass
 * com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
 */
public class LeagueViewState extends com.arellomobile.mvp.viewstate.MvpViewState<LeagueDetailsView> implements LeagueDetailsView {

    /**
     * Under SkipStrategy, a call made while hasNotView() is true is dropped. The early return
     * skips the views and nothing is queued, so no view ever navigates for it.
     */
    @Override
    public void navigateToManageScreen(League league) {
        NavigateToManageScreenCommand navigateToManageScreenCommand = new NavigateToManageScreenCommand(league);
        // mViewCommands.beforeApply is called before the hasNotView() check, so it receives the command even when no view is
        // called. mViewCommands.afterApply is only reached after every view in mViews has run the call. An empty mViews still
        // reaches mViewCommands.afterApply.
        mViewCommands.beforeApply(navigateToManageScreenCommand);
        if (hasNotView()) {
            return;
        }

        // Each view in mViews receives the same league reference. A view that throws ends the
        // loop, and afterApply is not reached.
        for (LeagueDetailsView leagueView : mViews) {
            leagueView.navigateToManageScreen(league);
        }

        mViewCommands.afterApply(navigateToManageScreenCommand);
    }

    @Override
    public void navigateToLogin() {
        // Unlike the SkipStrategy navigation calls, a login request made with no view attached is
        // still queued and reaches a view that attaches later.
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        mViewCommands.beforeApply(navigateToLoginCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.navigateToLogin();
        }

        mViewCommands.afterApply(navigateToLoginCommand);
    }

    /**
     * Both pagination loading calls use AddToEndStrategy, so the queue keeps them in call order.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        mViewCommands.beforeApply(showPaginationLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.showPaginationLoading();
        }

        mViewCommands.afterApply(showPaginationLoadingCommand);
    }

    /**
     * AddToEndSingleStrategy: calling with races R1 and then R2 keeps only the command holding R2,
     * so a view attached afterwards shows R2 once rather than both.
     */
    @Override
    public void showLastResults(List<Race> races) {
        ShowLastResultsCommand showLastResultsCommand = new ShowLastResultsCommand(races);
        mViewCommands.beforeApply(showLastResultsCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.showLastResults(races);
        }

        mViewCommands.afterApply(showLastResultsCommand);
    }

    /**
     * position is a primitive int and divisionId a boxed Integer, so a null divisionId passes
     * through unchanged to the views and to the command.
     */
    @Override
    public void navigateToLeagueResults(int position, Integer divisionId) {
        // The command copies position as an int at construction, so the value replayed is the one
        // given here.
        NavigateToLeagueResultsCommand navigateToLeagueResultsCommand = new NavigateToLeagueResultsCommand(position, divisionId);
        mViewCommands.beforeApply(navigateToLeagueResultsCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.navigateToLeagueResults(position, divisionId);
        }

        mViewCommands.afterApply(navigateToLeagueResultsCommand);
    }

    /**
     * A repeated showLeague replaces the queued ShowLeagueCommand, so the replayed league is the
     * last one passed.
     */
    @Override
    public void showLeague(League league) {
        ShowLeagueCommand showLeagueCommand = new ShowLeagueCommand(league);
        mViewCommands.beforeApply(showLeagueCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.showLeague(league);
        }

        mViewCommands.afterApply(showLeagueCommand);
    }

    /**
     * Uses AddToEndStrategy, so every error message stays queued. Errors e1 and e2 are replayed to
     * a later view as two showError calls, in that order.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        mViewCommands.beforeApply(hidePaginationLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.hidePaginationLoading();
        }

        mViewCommands.afterApply(hidePaginationLoadingCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Shares the argument shape and SkipStrategy of navigateToLeagueResults, so it too reaches
     * only views attached when it is called.
     */
    @Override
    public void navigateToLeaderboard(int position, Integer divisionId) {
        NavigateToLeaderboardCommand navigateToLeaderboardCommand = new NavigateToLeaderboardCommand(position, divisionId);
        mViewCommands.beforeApply(navigateToLeaderboardCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.navigateToLeaderboard(position, divisionId);
        }

        // afterApply lets the strategy act once the views have run. For SkipStrategy it leaves the
        // queue as it was.
        mViewCommands.afterApply(navigateToLeaderboardCommand);
    }

    /**
     * hideLoading does not remove the earlier ShowLoadingCommand. Both stay queued, and the later
     * one decides the replayed state.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Records no argument, so repeated unknown errors are indistinguishable in the queue, each
     * replayed as a separate call.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(showUnknownErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.showUnknownError();
        }

        mViewCommands.afterApply(showUnknownErrorCommand);
    }

    /**
     * members and owner travel together in one command, so a newer call replaces both at once. The
     * owner is passed separately and is not checked against the list.
     */
    @Override
    public void showMembers(List<Member> members, Member owner) {
        ShowMembersCommand showMembersCommand = new ShowMembersCommand(members, owner);
        // For AddToEndSingleStrategy, this call first drops any queued ShowMembersCommand and then
        // appends the new one, before any view is touched.
        mViewCommands.beforeApply(showMembersCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.showMembers(members, owner);
        }

        mViewCommands.afterApply(showMembersCommand);
    }

    /**
     * The Race is kept by reference inside the command alongside position and divisionId. With
     * SkipStrategy that command is never queued.
     */
    @Override
    public void navigateToRaceLastResult(int position, Race race, Integer divisionId) {
        NavigateToRaceLastResultCommand navigateToRaceLastResultCommand = new NavigateToRaceLastResultCommand(position, race, divisionId);
        mViewCommands.beforeApply(navigateToRaceLastResultCommand);
        if (hasNotView()) {
            return;
        }

        for (LeagueDetailsView leagueView : mViews) {
            leagueView.navigateToRaceLastResult(position, race, divisionId);
        }

        mViewCommands.afterApply(navigateToRaceLastResultCommand);
    }

    /**
     * Unlike the other navigation commands in this class, this one passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy rather
     * than com.arellomobile.mvp.viewstate.strategy.SkipStrategy.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.showPaginationLoading();
        }
    }

    /**
     * The message is stored as given, null included, and repeated unchanged by apply(...).
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.hidePaginationLoading();
        }
    }

    /**
     * No arguments. Under AddToEndStrategy each network failure adds another entry, so two
     * failures replay showNetworkError twice.
     */
    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.showNetworkError();
        }
    }

    /**
     * Paired with HideLoadingCommand. Both use AddToEndStrategy, so a show followed by a hide
     * leaves two queued entries, replayed in order and ending with the loader hidden.
     */
    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.showLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.showUnknownError();
        }
    }

    /**
     * Built on every call, but under SkipStrategy it serves only the direct fan-out, and
     * apply(...) is not reached through the queue.
     */
    public class NavigateToManageScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        public final League league;

        NavigateToManageScreenCommand(League league) {
            super("navigateToManageScreen", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.league = league;
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.navigateToManageScreen(league);
        }
    }

    /**
     * AddToEndSingleStrategy matches on the command class, not its arguments, so any later
     * showMembers, even for other members, evicts this one.
     */
    public class ShowMembersCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        public final List<Member> members;

        public final Member owner;

        /**
         * Both references are stored as passed. Neither is copied nor checked for null.
         */
        ShowMembersCommand(List<Member> members, Member owner) {
            super("showMembers", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.members = members;
            this.owner = owner;
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.showMembers(members, owner);
        }
    }

    /**
     * Holds the caller's race list reference, so later changes to that list show up when the
     * command is replayed.
     */
    public class ShowLastResultsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        public final List<Race> races;

        ShowLastResultsCommand(List<Race> races) {
            super("showLastResults", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.races = races;
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.showLastResults(races);
        }
    }

    /**
     * position and divisionId are fixed at construction. apply(...) forwards them in the order the
     * view method declares.
     */
    public class NavigateToLeagueResultsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        /**
         * An int, so 0 is a real position value and cannot stand for absent. divisionId is the
         * field that can be null.
         */
        public final int position;

        public final Integer divisionId;

        NavigateToLeagueResultsCommand(int position, Integer divisionId) {
            super("navigateToLeagueResults", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.position = position;
            this.divisionId = divisionId;
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.navigateToLeagueResults(position, divisionId);
        }
    }

    /**
     * Mirrors NavigateToLeagueResultsCommand field for field. Only the tag and the view method
     * differ.
     */
    public class NavigateToLeaderboardCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        public final int position;

        public final Integer divisionId;

        NavigateToLeaderboardCommand(int position, Integer divisionId) {
            super("navigateToLeaderboard", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.position = position;
            this.divisionId = divisionId;
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.navigateToLeaderboard(position, divisionId);
        }
    }

    /**
     * The only command here with three fields: position is copied as an int, while race and
     * divisionId are held as references.
     */
    public class NavigateToRaceLastResultCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        public final int position;

        public final Race race;

        public final Integer divisionId;

        NavigateToRaceLastResultCommand(int position, Race race, Integer divisionId) {
            super("navigateToRaceLastResult", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.position = position;
            this.race = race;
            this.divisionId = divisionId;
        }

        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.navigateToRaceLastResult(position, race, divisionId);
        }
    }

    /**
     * Stores the league reference as passed; changes made to that object afterwards appear when
     * apply(...) runs.
     */
    public class ShowLeagueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeagueDetailsView> {

        public final League league;

        ShowLeagueCommand(League league) {
            super("showLeague", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.league = league;
        }

        /**
         * showLeague calls each view directly rather than through apply(...), so apply(...) runs
         * when the queue replays the command.
         */
        @Override
        public void apply(LeagueDetailsView leagueView) {
            leagueView.showLeague(league);
        }
    }
}
