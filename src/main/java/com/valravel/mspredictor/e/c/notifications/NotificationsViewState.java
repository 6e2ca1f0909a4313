/*
 * Turns every NotificationsView call into a ViewCommand, hands it to mViewCommands, and forwards
 * the same call at once to each view attached in mViews. Each public method follows the same three
 * steps: build the command, pass it to mViewCommands.beforeApply, then, if a view is attached,
 * call the matching method on every view and pass the command to mViewCommands.afterApply. The
 * nested command classes hold the call's arguments and repeat the call through apply(), so the
 * commands kept by mViewCommands can be replayed onto a view attached later. mViewCommands is the
 * only state that the forwarding methods and the commands share.
 */
package com.valravel.mspredictor.e.c.notifications;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.valravel.domain.model.series.SeriesItem;
import com.valravel.domain.model.users.PushStates;
import java.util.List;

/**
 * Each NotificationsView call is sent to every view in mViews and also wrapped in a command whose apply()
 * repeats the call on one view.
 */
public class NotificationsViewState extends MvpViewState<NotificationsView> implements NotificationsView {

    /**
     * The command takes no arguments, so every NavigateToLoginCommand is alike. With two attached
     * views, both get navigateToLogin() in mViews order, and afterApply then runs once.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand showNavigateToLoginCommand = new NavigateToLoginCommand();
        // mViewCommands.beforeApply receives the command before the hasNotView() check. mViewCommands.afterApply is called only after all views in mViews
        // have been called.
        mViewCommands.beforeApply(showNavigateToLoginCommand);

        // If hasNotView() returns true nothing further happens: no view in mViews is called and mViewCommands.afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.navigateToLogin();
        }

        mViewCommands.afterApply(showNavigateToLoginCommand);
    }

    /**
     * The message, null included, is passed unchanged both to the command and to each view.
     * Nothing here checks or trims it.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Same sequence as showError, but the command carries no data.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void updateSeriesNotificationsViews(List<? extends SeriesItem> seriesList) {
        // The command stores the list reference itself, so changes made to the list later are seen
        // when apply() runs.
        UpdateSeriesNotificationsViewsCommand updateSeriesNotificationsViewsCommand = new UpdateSeriesNotificationsViewsCommand(seriesList);
        mViewCommands.beforeApply(updateSeriesNotificationsViewsCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.updateSeriesNotificationsViews(seriesList);
        }

        mViewCommands.afterApply(updateSeriesNotificationsViewsCommand);
    }

    /**
     * Each call creates a new command object, even when an identical one was just sent, and passes
     * it to mViewCommands with AddToEndStrategy.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(showUnknownErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(showUnknownErrorCommand);
    }

    /**
     * The PushStates object is shared by reference between the command and every view. If a view
     * changes it, the command replays the changed object.
     */
    @Override
    public void updateNotificationsStates(PushStates notificationState) {
        UpdateNotificationsStatesCommand updateNotificationsStatesCommand = new UpdateNotificationsStatesCommand(notificationState);
        mViewCommands.beforeApply(updateNotificationsStatesCommand);

        if (hasNotView()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.updateNotificationsStates(notificationState);
        }

        mViewCommands.afterApply(updateNotificationsStatesCommand);
    }

    /**
     * The name string passed to super matches the NotificationsView method that apply() calls.
     */
    public class NavigateToLoginCommand extends ViewCommand<NotificationsView> {

        /**
         * The constructors are package-private, so only code in this package can create these
         * commands.
         */
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    /**
     * The message is kept in a public final field, so every apply() repeats the same text, however
     * many views the command is applied to.
     */
    public class ShowErrorCommand extends ViewCommand<NotificationsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<NotificationsView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * This command and UpdateNotificationsStatesCommand pass com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy. The login and error
     * commands pass com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
     */
    public class UpdateSeriesNotificationsViewsCommand extends ViewCommand<NotificationsView> {
        /**
         * The wildcard type lets the command accept a list of any SeriesItem subtype and hand
         * exactly that list back to the view.
         */
        public final List<? extends SeriesItem> seriesList;

        UpdateSeriesNotificationsViewsCommand(List<? extends SeriesItem> seriesList) {
            super("updateSeriesNotificationsViews", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.seriesList = seriesList;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.updateSeriesNotificationsViews(seriesList);
        }
    }

    /**
     * Like ShowNetworkErrorCommand, it holds no state, so apply() does the same thing on every
     * call.
     */
    public class ShowUnknownErrorCommand extends ViewCommand<NotificationsView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class UpdateNotificationsStatesCommand extends ViewCommand<NotificationsView> {
        /**
         * The field is final, so a replay always shows the object given at creation. A later
         * updateNotificationsStates call builds a new command instead of changing this one.
         */
        public final PushStates notificationState;

        UpdateNotificationsStatesCommand(PushStates notificationState) {
            super("updateNotificationsStates", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.notificationState = notificationState;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.updateNotificationsStates(notificationState);
        }
    }
}
