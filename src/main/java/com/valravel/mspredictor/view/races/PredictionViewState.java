/*
 * Relays each PredictionView call to the attached views and records it as an inner command object
 * in the inherited queue, which can reapply it to views attached later. Commands with arguments
 * hold them in final fields, and each apply(...) repeats that one call on a single view. The
 * strategy class passed by each command constructor decides what the queue keeps: statistics,
 * prediction results and bonuses keep only their latest call, loading, pagination, login and error
 * commands accumulate in call order, and shareLink is not kept at all.
 */
package com.valravel.mspredictor.view.races;

import com.valravel.domain.model.predictions.Bonus;
import com.valravel.domain.model.predictions.DriverResult;
import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Every view method here follows one order. It builds a command holding the arguments and passes
 * it to mViewCommands.beforeApply. It returns early if hasNotView() is true, otherwise calls the same method on each view in mViews,
 * then passes the command to mViewCommands.afterApply. Keep that order when adding a method.
 */
public class PredictionViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PredictionView> implements PredictionView {
    /**
     * navigateToLogin comes from a parent interface of PredictionView; each call appends its own
     * command, so two calls replay twice.
     */
    @Override
    public void navigateToLogin() {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);

        // When hasNotView() is true the loop and mViewCommands.afterApply are skipped, but mViewCommands.beforeApply has already received the command.
        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.navigateToLogin();
        }

        // Reached only after every view in mViews returned normally; if one throws, mViewCommands.afterApply never gets this
        // command.
        mViewCommands.afterApply(command);

    }

    /**
     * A non-static inner class, so every command refers back to this view state; its
     * package-private constructor limits creation to this package, and the same holds for every
     * command below.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PredictionView view) {
            view.navigateToLogin();
        }
    }

    /**
     * Each call appends a command; a later hidePaginationLoading is another class and does not
     * remove it, so replay runs show and hide in the order they were issued.
     */
    @Override
    public void showPaginationLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShowPaginationLoadingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.showPaginationLoading();
        }

        mViewCommands.afterApply(command);

    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PredictionView view) {
            view.showPaginationLoading();
        }
    }

    /**
     * race is forwarded and stored as given; nothing checks it for null before views and the queue
     * receive it.
     */
    @Override
    public void showStatistics(Race race) {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShowStatisticsCommand(race);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.showStatistics(race);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Calling showStatistics for one race and then another removes the first command, so a view
     * attached later sees only the second race.
     */
    public class ShowStatisticsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        public final Race race;

        ShowStatisticsCommand(Race race) {
            // Unlike the loading, login and error commands, this one passes com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy, as do
            // showPredictionResult and showBonuses.
            super("showStatistics", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

            this.race = race;
        }

        @Override
        public void apply(PredictionView view) {
            view.showStatistics(this.race);
        }
    }

    @Override
    public void showPredictionResult(List<DriverResult> predictions, int position) {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShowPredictionResultCommand(predictions, position);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.showPredictionResult(predictions, position);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowPredictionResultCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        /**
         * The list is kept as given, not copied, so changes the caller makes to it later are
         * visible when apply(...) runs.
         */
        public final List<DriverResult> predictions;
        /**
         * Kept next to predictions so a replay passes both values from the same call together.
         */
        public final int position;

        ShowPredictionResultCommand(List<DriverResult> predictions, int position) {
            // The single strategy compares command class, not arguments, so a second
            // showPredictionResult replaces the first even if only the int differs.
            super("showPredictionResult", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

            this.predictions = predictions;
            this.position = position;
        }

        @Override
        public void apply(PredictionView view) {
            view.showPredictionResult(this.predictions, this.position);
        }
    }

    /**
     * The error text is handed on and kept without checks, so a null or empty message reaches each
     * view and the queue unchanged.
     */
    @Override
    public void showError(String message) {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Appended on every call, so several errors replay one after another with their own messages.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PredictionView view) {
            view.showError(this.message);
        }
    }

    /**
     * Nothing here checks that a show command came first; a hide with no earlier show is still
     * queued and replayed.
     */
    @Override
    public void hidePaginationLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new HidePaginationLoadingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.hidePaginationLoading();
        }

        mViewCommands.afterApply(command);

    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PredictionView view) {
            view.hidePaginationLoading();
        }
    }

    /**
     * No argument; each call still adds its own identical entry to the queue.
     */
    @Override
    public void showNetworkError() {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(command);

    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PredictionView view) {
            view.showNetworkError();
        }
    }

    /**
     * A link shared while hasNotView() is true is lost: the method returns before any view call,
     * and SkipStrategy keeps nothing for replay.
     */
    @Override
    public void shareLink(String link) {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShareLinkCommand(link);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.shareLink(link);
        }

        mViewCommands.afterApply(command);

    }

    public class ShareLinkCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        public final String link;

        ShareLinkCommand(String link) {
            // shareLink is the only command in this class that passes com.arellomobile.mvp.viewstate.strategy.SkipStrategy.
            super("shareLink", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(PredictionView view) {
            view.shareLink(this.link);
        }
    }

    /**
     * Loading commands accumulate: show then hide leaves two entries, and replay runs them in that
     * order so the view ends hidden.
     */
    @Override
    public void showLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);

    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PredictionView view) {
            view.showLoading();
        }
    }

    /**
     * Appended after any earlier show rather than replacing it.
     */
    @Override
    public void hideLoading() {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);

    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PredictionView view) {
            view.hideLoading();
        }
    }

    /**
     * No argument; like the other error commands, one entry is appended per call.
     */
    @Override
    public void showUnknownError() {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PredictionView view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(command);

    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PredictionView view) {
            view.showUnknownError();
        }
    }

    /**
     * The bonuses list reference is both forwarded and stored; changing the list after this call
     * changes what a replay shows.
     */
    @Override
    public void showBonuses(List<Bonus> bonuses) {
        com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> command = new ShowBonusesCommand(bonuses);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Every view in mViews receives the same list object.
        for (PredictionView view : mViews) {
            view.showBonuses(bonuses);
        }

        mViewCommands.afterApply(command);

    }
    /**
     * Only the latest bonuses command stays queued; an earlier list is dropped when showBonuses is
     * called again, even with an equal list.
     */
    public class ShowBonusesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PredictionView> {
        public final List<Bonus> bonuses;

        ShowBonusesCommand(List<Bonus> bonuses) {
            super("showBonuses", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

            this.bonuses = bonuses;
        }

        @Override
        public void apply(PredictionView view) {
            // Passes the stored list, so a replay uses the list object from the most recent call.
            view.showBonuses(this.bonuses);
        }
    }

}
