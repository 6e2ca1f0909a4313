/*
 * Records each RaceDetailsView call as a Moxy ViewCommand and relays it to the attached views.
 * Every public method follows one order: build the command, give it to mViewCommands.beforeApply,
 * stop if hasNotView() reports no view, call the same method on each view in mViews, then give the
 * same command to mViewCommands.afterApply. The nested command classes hold a call's arguments and
 * repeat the call on one view through apply, which is how queued commands can reach a view later.
 * All commands here use AddToEndStrategy, so each call is appended to the queue and none replaces
 * an earlier one.
 */
package com.valravel.mspredictor.races;

import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Every RaceDetailsView call below is wrapped in a command object and then forwarded to each view
 * in mViews. Apart from ShowRacesCommand, the nested command classes carry a RaceDetails prefix, so
 * their names differ from the ones in RacesViewState.
 */
public class RaceDetailsViewState extends com.arellomobile.mvp.viewstate.MvpViewState<RaceDetailsView>
        implements RaceDetailsView {

    @Override
    public void navigateToLogin() {
        RaceDetailsNavigateToLoginCommand raceDetailsNavigateToLoginCommand = new RaceDetailsNavigateToLoginCommand();
        // The command is passed to mViewCommands.beforeApply before the hasNotView() check, so it is handed over even when no
        // view is called.
        mViewCommands.beforeApply(raceDetailsNavigateToLoginCommand);
        // When hasNotView() is true the method returns right after mViewCommands.beforeApply. No view is called and mViewCommands.afterApply is
        // skipped for this command.
        if (hasNotView()) return;
        for (RaceDetailsView view : mViews) {
            view.navigateToLogin();
        }
        // mViewCommands.afterApply gets the same instance given to mViewCommands.beforeApply, and only once every view in mViews has run the call.
        mViewCommands.afterApply(raceDetailsNavigateToLoginCommand);
    }

    @Override
    public void showPaginationLoading() {
        RaceDetailsShowPaginationLoadingCommand raceDetailsShowPaginationLoadingCommand = new RaceDetailsShowPaginationLoadingCommand();
        // As in navigateToLogin, the command is queued before the view check. Under
        // AddToEndStrategy a showPaginationLoading followed later by hidePaginationLoading both
        // stay queued, so replaying them in that order ends with pagination loading hidden.
        mViewCommands.beforeApply(raceDetailsShowPaginationLoadingCommand);
        if (hasNotView()) return;
        for (RaceDetailsView view : mViews) {
            view.showPaginationLoading();
        }
        mViewCommands.afterApply(raceDetailsShowPaginationLoadingCommand);
    }

    @Override
    public void showError(String message) {
        // The command and every view get the same message reference, and nothing here checks it,
        // so a null or empty message reaches both as is.
        RaceDetailsShowErrorCommand raceDetailsShowErrorCommand = new RaceDetailsShowErrorCommand(message);
        mViewCommands.beforeApply(raceDetailsShowErrorCommand);
        if (hasNotView()) return;
        for (RaceDetailsView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(raceDetailsShowErrorCommand);
    }

    @Override
    public void hidePaginationLoading() {
        RaceDetailsHidePaginationLoadingCommand raceDetailsHidePaginationLoadingCommand = new RaceDetailsHidePaginationLoadingCommand();
        mViewCommands.beforeApply(raceDetailsHidePaginationLoadingCommand);
        if (hasNotView()) return;
        for (RaceDetailsView view : mViews) {
            view.hidePaginationLoading();
        }
        mViewCommands.afterApply(raceDetailsHidePaginationLoadingCommand);
    }

    @Override
    public void showRaces(Race currentRace, List<Race> races) {
        // Both arguments are captured in one command, so apply(view) always sends the same currentRace
        // and races pair.
        ShowRacesCommand showRacesCommand = new ShowRacesCommand(currentRace, races);
        mViewCommands.beforeApply(showRacesCommand);
        // Even when this returns early, showRacesCommand is already in mViewCommands, so the
        // currentRace and races pair is not dropped when no view is attached.
        if (hasNotView()) return;
        // Each view gets the original arguments rather than the fields of showRacesCommand, but
        // both hold the same references, so live views and replayed views see the same objects.
        for (RaceDetailsView view : mViews) {
            view.showRaces(currentRace, races);
        }
        mViewCommands.afterApply(showRacesCommand);
    }

    @Override
    public void showNetworkError() {
        RaceDetailsShowNetworkErrorCommand raceDetailsShowNetworkErrorCommand = new RaceDetailsShowNetworkErrorCommand();
        mViewCommands.beforeApply(raceDetailsShowNetworkErrorCommand);
        if (hasNotView()) return;
        for (RaceDetailsView view : mViews) {
            view.showNetworkError();
        }
        mViewCommands.afterApply(raceDetailsShowNetworkErrorCommand);
    }

    @Override
    public void showLoading() {
        RaceDetailsShowLoadingCommand raceDetailsShowLoadingCommand = new RaceDetailsShowLoadingCommand();
        mViewCommands.beforeApply(raceDetailsShowLoadingCommand);
        if (hasNotView()) return;
        for (RaceDetailsView view : mViews) {
            view.showLoading();
        }
        mViewCommands.afterApply(raceDetailsShowLoadingCommand);
    }

    @Override
    public void hideLoading() {
        RaceDetailsHideLoadingCommand raceDetailsHideLoadingCommand = new RaceDetailsHideLoadingCommand();
        mViewCommands.beforeApply(raceDetailsHideLoadingCommand);
        if (hasNotView()) return;
        for (RaceDetailsView view : mViews) {
            view.hideLoading();
        }
        mViewCommands.afterApply(raceDetailsHideLoadingCommand);
    }

    @Override
    public void showUnknownError() {
        RaceDetailsShowUnknownErrorCommand raceDetailsShowUnknownErrorCommand = new RaceDetailsShowUnknownErrorCommand();
        mViewCommands.beforeApply(raceDetailsShowUnknownErrorCommand);
        if (hasNotView()) return;
        for (RaceDetailsView view : mViews) {
            view.showUnknownError();
        }
        mViewCommands.afterApply(raceDetailsShowUnknownErrorCommand);
    }

    /**
     * Carries no arguments. The tag passed to ViewCommand matches the view method name, and
     * AddToEndStrategy appends every instance, so two navigateToLogin calls leave two queued
     * commands.
     */
    public class RaceDetailsNavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        RaceDetailsNavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class RaceDetailsShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        RaceDetailsShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    /**
     * Holds the one argument of showError so that a later apply can repeat the call with the same
     * text.
     */
    public class RaceDetailsShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        /**
         * The message is stored as received, null included, and passed on unchanged by apply(view).
         */
        public final String message;

        RaceDetailsShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            mvpView.showError(message);
        }
    }

    public class RaceDetailsHidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        RaceDetailsHidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    /**
     * Stores both showRaces arguments; the field race holds the value that arrived as currentRace,
     * and races holds the list.
     */
    public class ShowRacesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        public final Race race;

        public final List<Race> races;

        ShowRacesCommand(Race race, List<Race> races) {
            // This command passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy like every other command in this class.
            // RacesViewState's UpdateRacesCommand passes com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy instead.
            super("showRaces", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Both fields keep the references passed in, not copies, so changes made later to that
            // race object or list are what apply hands to a view.
            this.race = race;
            this.races = races;
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            // Replays the call with the stored pair; a null race or a null or empty list is passed
            // through untouched, since nothing here checks either value.
            mvpView.showRaces(race, races);
        }
    }

    /**
     * Carries no arguments; like the error commands with text, each call adds another entry to the
     * queue rather than replacing the previous network error.
     */
    public class RaceDetailsShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        RaceDetailsShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * showLoading and hideLoading are separate commands, both kept under AddToEndStrategy: the
     * calls showLoading, hideLoading, showLoading leave three entries, and replaying them ends
     * with loading shown.
     */
    public class RaceDetailsShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        RaceDetailsShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Paired with RaceDetailsShowLoadingCommand; the final loading state after a replay depends on
     * which of the two was queued last.
     */
    public class RaceDetailsHideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        RaceDetailsHideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Like every other command here, its apply only forwards the call, so any visible effect comes
     * from the view's own showUnknownError.
     */
    public class RaceDetailsShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RaceDetailsView> {

        RaceDetailsShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RaceDetailsView mvpView) {
            mvpView.showUnknownError();
        }
    }
}
