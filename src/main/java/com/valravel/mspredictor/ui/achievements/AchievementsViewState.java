/*
 * Stands between a presenter and the achievements screen. Each AchievementsView call made on it is
 * wrapped in a small command object, handed to mViewCommands, and then made on every view
 * currently in mViews. The command objects keep the call's arguments, so apply can repeat the same
 * call on a single view. mViewCommands and mViews are inherited from MvpViewState and shared by
 * every method here. The class keeps no state of its own beyond them, and its methods need no
 * particular calling order.
 */
package com.valravel.mspredictor.ui.achievements;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.valravel.domain.model.Achievement;

import java.util.List;

// Queues each view command and forwards it to every attached view.
public class AchievementsViewState extends MvpViewState<AchievementsView> implements AchievementsView {
    /**
     * Every method in this class keeps the same order: create the command, pass it to mViewCommands.beforeApply, return
     * early if hasNotView() is true, call each view in mViews, then pass the same command to mViewCommands.afterApply.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.mViewCommands.beforeApply(command);
        // When hasNotView() is true the command has already reached mViewCommands.beforeApply, but no view in mViews is called and mViewCommands.afterApply
        // never receives it.
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.navigateToLogin();
        }
        // Reached only after every view in mViews has returned; an exception thrown by any view skips
        // this call.
        this.mViewCommands.afterApply(command);
    }

    /**
     * Replays navigateToLogin; it holds no arguments, so every instance behaves the same.
     */
    public class NavigateToLoginCommand extends ViewCommand<AchievementsView> {
        NavigateToLoginCommand() {
            // The name string matches the view method that a calls, and every command in this
            // class passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Called with one view at a time; it makes the same call the outer method made directly on
         * each view in mViews.
         */
        @Override
        public void apply(AchievementsView v) {
            v.navigateToLogin();
        }
    }

    /**
     * Each call builds a new command object, so a show followed by a hide reaches mViewCommands as
     * two separate commands rather than one replacing the other.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.showPaginationLoading();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Argument-free command for pagination loading, paired with HidePaginationLoadingCommand
     * further down.
     */
    public class ShowPaginationLoadingCommand extends ViewCommand<AchievementsView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AchievementsView v) {
            v.showPaginationLoading();
        }
    }

    /**
     * Example: a list of 3 achievements with two attached views gives one command holding that
     * list, and then two view calls that each receive the same 3-element list.
     */
    @Override
    public void updateAchievementsList(List<Achievement> achievements) {
        // The command keeps the caller's list reference, not a copy, so changes made to that list
        // later are seen each time apply runs.
        UpdateAchievementsListCommand command = new UpdateAchievementsListCommand(achievements);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.updateAchievementsList(achievements);
        }
        this.mViewCommands.afterApply(command);
    }

    public class UpdateAchievementsListCommand extends ViewCommand<AchievementsView> {
        /**
         * Public and final, so code holding the command can read the list, but the field can't be
         * pointed at another list after construction.
         */
        public final List<Achievement> achievements;

        /**
         * Stores the argument as given; a null list is kept as null and passed on to the view by
         * apply.
         */
        UpdateAchievementsListCommand(
                List<Achievement> achievements) {
            super("updateAchievementsList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.achievements = achievements;
        }

        @Override
        public void apply(AchievementsView v) {
            v.updateAchievementsList(achievements);
        }
    }

    /**
     * The message is stored in the command unchanged, null or empty strings included, and each
     * view receives exactly that string.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.showError(message);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<AchievementsView> {
        /**
         * Same string the outer showError received; apply hands it to the view untouched.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AchievementsView v) {
            v.showError(message);
        }
    }

    /**
     * Mirror of showPaginationLoading with the same four steps; repeated show and hide calls each
     * create their own command and reach mViewCommands separately.
     */
    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.hidePaginationLoading();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Has no fields, so every instance is interchangeable.
     */
    public class HidePaginationLoadingCommand extends ViewCommand<AchievementsView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AchievementsView v) {
            v.hidePaginationLoading();
        }
    }

    /**
     * Unlike showError, this carries no message text; the view alone decides what to show.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.showNetworkError();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<AchievementsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AchievementsView v) {
            v.showNetworkError();
        }
    }

    /**
     * Separate from the pagination pair above; showLoading and hideLoading have their own command
     * classes and don't share them with showPaginationLoading or hidePaginationLoading.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.showLoading();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Argument-free; apply only calls showLoading on the view it is given.
     */
    public class ShowLoadingCommand extends ViewCommand<AchievementsView> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AchievementsView v) {
            v.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.hideLoading();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Has no fields; apply only calls hideLoading on the given view.
     */
    public class HideLoadingCommand extends ViewCommand<AchievementsView> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AchievementsView v) {
            v.hideLoading();
        }
    }

    /**
     * Last of the error callbacks here; like showNetworkError it carries no text.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AchievementsView v : mViews) {
            v.showUnknownError();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowUnknownErrorCommand extends ViewCommand<AchievementsView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Calls showUnknownError only on the view passed in, not on every view in mViews.
         */
        @Override
        public void apply(AchievementsView v) {
            v.showUnknownError();
        }
    }

}
