package com.valravel.mspredictor.e.c.notifications;

import c.b.a.n.a_2;
import c.b.a.n.b_2;
import com.valravel.domain.model.series.SeriesItem;
import com.valravel.domain.model.users.PushStates;
import java.util.List;

/**
 * Each NotificationsView call is sent to every view in g and also wrapped in a command whose a()
 * repeats the call on one view.
 */
public class NotificationsViewState extends a_2<NotificationsView> implements NotificationsView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand showNavigateToLoginCommand = new NavigateToLoginCommand();
        // f.b receives the command before the w() check. f.a is called only after all views in g
        // have been called.
        f.b(showNavigateToLoginCommand);

        // If w() returns true nothing further happens: no view in g is called and f.a is skipped.
        if (w()) {
            return;
        }

        for (NotificationsView view : g) {
            view.navigateToLogin();
        }

        f.a(showNavigateToLoginCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        f.b(showErrorCommand);

        if (w()) {
            return;
        }

        for (NotificationsView view : g) {
            view.showError(message);
        }

        f.a(showErrorCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        f.b(showNetworkErrorCommand);

        if (w()) {
            return;
        }

        for (NotificationsView view : g) {
            view.showNetworkError();
        }

        f.a(showNetworkErrorCommand);
    }

    @Override
    public void updateSeriesNotificationsViews(List<? extends SeriesItem> seriesList) {
        // The command stores the list reference itself, so changes made to the list later are seen
        // when a() runs.
        UpdateSeriesNotificationsViewsCommand updateSeriesNotificationsViewsCommand = new UpdateSeriesNotificationsViewsCommand(seriesList);
        f.b(updateSeriesNotificationsViewsCommand);

        if (w()) {
            return;
        }

        for (NotificationsView view : g) {
            view.updateSeriesNotificationsViews(seriesList);
        }

        f.a(updateSeriesNotificationsViewsCommand);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        f.b(showUnknownErrorCommand);

        if (w()) {
            return;
        }

        for (NotificationsView view : g) {
            view.showUnknownError();
        }

        f.a(showUnknownErrorCommand);
    }

    @Override
    public void updateNotificationsStates(PushStates notificationState) {
        UpdateNotificationsStatesCommand updateNotificationsStatesCommand = new UpdateNotificationsStatesCommand(notificationState);
        f.b(updateNotificationsStatesCommand);

        if (w()) {
            return;
        }

        for (NotificationsView view : g) {
            view.updateNotificationsStates(notificationState);
        }

        f.a(updateNotificationsStatesCommand);
    }

    /**
     * The name string passed to super matches the NotificationsView method that a() calls.
     */
    public class NavigateToLoginCommand extends b_2<NotificationsView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(NotificationsView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowErrorCommand extends b_2<NotificationsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(NotificationsView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowNetworkErrorCommand extends b_2<NotificationsView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(NotificationsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * This command and UpdateNotificationsStatesCommand pass c.b.a.n.d.a_2. The login and error
     * commands pass c.b.a.n.d.b_2.
     */
    public class UpdateSeriesNotificationsViewsCommand extends b_2<NotificationsView> {
        public final List<? extends SeriesItem> seriesList;

        UpdateSeriesNotificationsViewsCommand(List<? extends SeriesItem> seriesList) {
            super("updateSeriesNotificationsViews", c.b.a.n.d.a_2.class);
            this.seriesList = seriesList;
        }

        @Override
        public void a(NotificationsView mvpView) {
            mvpView.updateSeriesNotificationsViews(seriesList);
        }
    }

    public class ShowUnknownErrorCommand extends b_2<NotificationsView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(NotificationsView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class UpdateNotificationsStatesCommand extends b_2<NotificationsView> {
        public final PushStates notificationState;

        /**
         * notificationState is kept as given, null included, and passed unchanged to each view.
         */
        UpdateNotificationsStatesCommand(PushStates notificationState) {
            super("updateNotificationsStates", c.b.a.n.d.a_2.class);
            this.notificationState = notificationState;
        }

        @Override
        public void a(NotificationsView mvpView) {
            mvpView.updateNotificationsStates(notificationState);
        }
    }
}
