package com.valravel.mspredictor.presenter2;

import com.valravel.data.api.notifications.Notification;

// Records each command and forwards it to every attached view.
public class MainPresenter extends c.b.a.n.a_2<MainView> implements MainView {
    @Override
    public void navigateToLogin() {
        NavigateToLoginAction action = new NavigateToLoginAction();
        // The action goes to f.b before the w() check, so it is handed over even when no view is
        // called below.
        f.b(action);

        // When w() is true the method stops here: no view is called and f.a never receives this
        // action.
        if (w()) return;

        // Every element of g gets the call, in iteration order, with the same arguments.
        for (MainView view : g) {
            view.navigateToLogin();
        }

        // f.a runs only after every view in g has returned; an exception from a view skips it.
        f.a(action);
    }

    @Override
    public void showError(String message) {
        ShowErrorAction action = new ShowErrorAction(message);
        f.b(action);

        if (w()) return;

        for (MainView view : g) {
            view.showError(message);
        }

        f.a(action);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorAction action = new ShowNetworkErrorAction();
        f.b(action);

        if (w()) return;

        for (MainView view : g) {
            view.showNetworkError();
        }

        f.a(action);
    }

    @Override
    public void startMainActivity(boolean loggedIn, Notification notification) {
        // There is no null check: notification is stored and forwarded exactly as received, like
        // loggedIn.
        StartMainActivityAction action = new StartMainActivityAction(loggedIn, notification);
        f.b(action);

        if (w()) return;

        for (MainView view : g) {
            view.startMainActivity(loggedIn, notification);
        }

        f.a(action);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorAction action = new ShowUnknownErrorAction();
        f.b(action);

        if (w()) return;

        for (MainView view : g) {
            view.showUnknownError();
        }

        f.a(action);
    }

    @Override
    public void showUpdateDialog() {
        ShowUpdateDialogAction action = new ShowUpdateDialogAction();
        f.b(action);

        if (w()) return;

        for (MainView view : g) {
            view.showUpdateDialog();
        }

        f.a(action);
    }

    /**
     * Replays navigateToLogin on one view; each action class passes its command name and
     * c.b.a.n.d.b_2 to the superclass.
     */
    public class NavigateToLoginAction extends c.b.a.n.b_2<MainView> {
        NavigateToLoginAction() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(MainView view) {
            view.navigateToLogin();
        }
    }

    public class ShowUnknownErrorAction extends c.b.a.n.b_2<MainView> {
        ShowUnknownErrorAction() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(MainView view) {
            view.showUnknownError();
        }
    }

    public class ShowNetworkErrorAction extends c.b.a.n.b_2<MainView> {
        ShowNetworkErrorAction() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(MainView view) {
            view.showNetworkError();
        }
    }

    /**
     * message is captured at construction, so a replay shows the text from the original call.
     */
    public class ShowErrorAction extends c.b.a.n.b_2<MainView> {
        public final String message;
        ShowErrorAction(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(MainView view) {
            view.showError(message);
        }
    }

    public class ShowUpdateDialogAction extends c.b.a.n.b_2<MainView> {
        ShowUpdateDialogAction() {
            super("showUpdatedialog", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(MainView view) {
            view.showUpdateDialog();
        }
    }

    public class StartMainActivityAction extends c.b.a.n.b_2<MainView> {
        public final boolean loggedIn;
        public final Notification notification;

        StartMainActivityAction(boolean loggedIn, Notification notification) {
            super("startMainActivity", c.b.a.n.d.b_2.class);
            this.loggedIn = loggedIn;
            this.notification = notification;
        }

        @Override
        public void a(MainView view) {
            view.startMainActivity(loggedIn, notification);
        }
    }
}
