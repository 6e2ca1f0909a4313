/*
 * Records each RacesView call as a command and forwards it to the attached views, so that a view
 * attaching later can be brought up to date from the stored commands. The strategy class each
 * command passes to its superclass decides what beforeApply and afterApply do with it. Depending
 * on that strategy, a command is kept until it has run once, replaces an older command of the same
 * class, or is dropped. Commands hold their arguments by reference in final fields, and apply
 * repeats the recorded call on the view it is given.
 */
package com.valravel.mspredictor.view.races;

import com.valravel.domain.model.Position;
import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.event.model.EventModel;

import java.util.List;

/**
 * This uses the same steps as the paginated state: command to mViewCommands.beforeApply, return if hasNotView() is true, call
 * every view in mViews, then command to mViewCommands.afterApply. mViewCommands.afterApply is skipped both when hasNotView() is true and when a view
 * throws.
 */
public class RacesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<RacesView>
        implements RacesView {
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);
        // OneExecutionStateStrategy has already queued the command in beforeApply, so returning
        // here leaves it waiting, and it runs once when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.navigateToLogin();
        }
        // Under OneExecutionStateStrategy, afterApply removes the command, so a view that attaches
        // later is not sent to login again.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorToast() {
        ShowErrorToastCommand command = new ShowErrorToastCommand();
        mViewCommands.beforeApply(command);
        // SkipStrategy stores nothing in beforeApply, so a toast requested while no view is
        // attached is lost and is never replayed.
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.showErrorToast();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The arguments reach the command in order: positions becomes its field events, races becomes
     * predictions, race becomes selectedPrediction and selectedPosition becomes position.
     */
    @Override
    public void showEventsGrid(List<Position> positions, List<EventModel> races, EventModel race, Integer selectedPosition) {
        // The command stores both lists by reference, so later changes the caller makes to
        // positions or races also show up when the command's apply runs.
        ShowEventsGridCommand command = new ShowEventsGridCommand(positions, races, race, selectedPosition);
        // AddToEndSingleStrategy removes any queued ShowEventsGridCommand before adding this one,
        // so only the latest grid arguments are replayed to a newly attached view.
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.showEventsGrid(positions, races, race, selectedPosition);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        mViewCommands.beforeApply(command);
        // With no view attached, each error stays queued. For example, two showError calls with
        // texts a and b are both kept and are replayed in that order, each once, on the next
        // attach.
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.showError(text);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // Repeated calls while detached queue one ShowNetworkErrorCommand each, and
        // OneExecutionStateStrategy does not merge them, so an attaching view receives every one
        // of them.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.showNetworkError();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showDriversGrid(List<Position> positions, Position selectedPosition) {
        // Both the list and the selected position are stored as given, and a later showDriversGrid
        // replaces this command in the queue instead of adding a second one.
        ShowDriversGridCommand command = new ShowDriversGridCommand(positions, selectedPosition);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.showDriversGrid(positions, selectedPosition);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // AddToEndSingleStrategy matches commands by class, and loading uses two classes, so both
        // can stay queued. For example, showLoading, hideLoading, showLoading leaves hideLoading
        // and then showLoading, and a replay ends with loading shown.
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showUploadProgress() {
        // Upload progress follows the same two-class pattern as loading: calling show and then
        // hide leaves both queued in that order, so a replay shows the progress and then hides it.
        ShowUploadProgressCommand command = new ShowUploadProgressCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.showUploadProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideUploadProgress() {
        HideUploadProgressCommand command = new HideUploadProgressCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.hideUploadProgress();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void invalidateOptionMenu() {
        // However many times this is called, at most one InvalidateOptionMenuCommand stays queued,
        // so a newly attached view receives a single invalidation.
        InvalidateOptionMenuCommand command = new InvalidateOptionMenuCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.invalidateOptionMenu();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // This drops an older queued HideLoadingCommand and appends the new one, while any queued
        // ShowLoadingCommand stays ahead of it, so a replay ends with loading hidden.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.showUnknownError();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        // SkipStrategy keeps no copy of the command, so a navigateUp issued while hasNotView() is
        // true is dropped and a view attached later does not navigate.
        NavigateUpCommand command = new NavigateUpCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.navigateUp();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void updateUiByRace(Race race) {
        // Only the most recent race is kept for replay, and it is the same Race object that was
        // passed in.
        UpdateUiByRaceCommand command = new UpdateUiByRaceCommand(race);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RacesView v : mViews) {
            v.updateUiByRace(race);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * The login and three error commands are passed OneExecutionStateStrategy. showErrorToast and navigateUp are passed
     * SkipStrategy. The loading, upload progress, grid, option menu and race update commands are passed
     * AddToEndSingleStrategy.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.navigateToLogin();
        }
    }

    /**
     * Like the other OneExecutionStateStrategy commands, this one is queued when it is sent and is
     * removed from the state once a view has applied it.
     */
    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.showNetworkError();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        /**
         * Holds the text exactly as passed to showError, including null, and apply hands it back
         * unchanged.
         */
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RacesView v) {
            v.showError(text);
        }
    }

    /**
     * This is the only error call in this class passed SkipStrategy instead of OneExecutionStateStrategy, and the only one not
     * declared in ErrorView.
     */
    public class ShowErrorToastCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        ShowErrorToastCommand() {
            super("showErrorToast", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.showErrorToast();
        }
    }

    public class HideUploadProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        /**
         * HideUploadProgressCommand and ShowUploadProgressCommand are different classes, so
         * queueing one never removes the other from the replay queue.
         */
        HideUploadProgressCommand() {
            super("hideUploadProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.hideUploadProgress();
        }
    }

    public class ShowUploadProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        ShowUploadProgressCommand() {
            super("showUploadProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.showUploadProgress();
        }
    }

    public class NavigateUpCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        NavigateUpCommand() {
            super("navigateUp", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.navigateUp();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.showLoading();
        }
    }

    public class UpdateUiByRaceCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        public final Race race;

        UpdateUiByRaceCommand(Race race) {
            super("updateUiByRace", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.race = race;
        }

        @Override
        public void apply(RacesView v) {
            v.updateUiByRace(race);
        }
    }

    public class InvalidateOptionMenuCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        InvalidateOptionMenuCommand() {
            super("invalidateOptionMenu", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RacesView v) {
            v.invalidateOptionMenu();
        }
    }

    public class ShowEventsGridCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        public final List<Position> events;
        public final List<EventModel> predictions;
        public final EventModel selectedPrediction;
        /**
         * The selected index is a boxed Integer, so the stored value can be null, and it is passed
         * on to the view as it is.
         */
        public final Integer position;

        ShowEventsGridCommand(List<Position> events, List<EventModel> predictions, EventModel selectedPrediction, Integer position) {
            super("showEventsGrid", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.events = events;
            this.predictions = predictions;
            this.selectedPrediction = selectedPrediction;
            this.position = position;
        }

        @Override
        public void apply(RacesView v) {
            // The arguments go back in the constructor's order, so the view receives exactly the
            // call that was recorded.
            v.showEventsGrid(events, predictions, selectedPrediction, position);
        }
    }

    public class ShowDriversGridCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RacesView> {
        public final List<Position> drivers;
        public final Position selectedPosition;

        ShowDriversGridCommand(List<Position> drivers, Position selectedPosition) {
            super("showDriversGrid", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.drivers = drivers;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(RacesView v) {
            v.showDriversGrid(drivers, selectedPosition);
        }
    }
}
