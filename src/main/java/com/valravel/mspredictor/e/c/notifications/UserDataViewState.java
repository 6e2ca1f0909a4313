package com.valravel.mspredictor.e.c.notifications;

import c.b.a.n.a_2;
import c.b.a.n.b_2;
import com.valravel.domain.model.users.User;

/**
 * Each UserDataView call is sent to every view in g and also wrapped in a command whose a()
 * repeats the call on one view.
 */
public class UserDataViewState extends a_2<UserDataView> implements UserDataView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        // f.b is given the command before w() is checked. f.a is given it only after every view in
        // g has been called.
        f.b(navigateToLoginCommand);

        // When w() is true the method returns with no view called and without reaching f.a.
        if (w()) {
            return;
        }

        for (UserDataView view : g) {
            view.navigateToLogin();
        }

        f.a(navigateToLoginCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        f.b(showErrorCommand);

        if (w()) {
            return;
        }

        for (UserDataView view : g) {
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

        for (UserDataView view : g) {
            view.showNetworkError();
        }

        f.a(showNetworkErrorCommand);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        f.b(showUnknownErrorCommand);

        if (w()) {
            return;
        }

        for (UserDataView view : g) {
            view.showUnknownError();
        }

        f.a(showUnknownErrorCommand);
    }

    @Override
    public void showUserData(User userData) {
        // The command keeps the same User reference, so later changes to that object are seen when
        // a() runs.
        ShowUserDataCommand showUserDataCommand = new ShowUserDataCommand(userData);
        f.b(showUserDataCommand);

        if (w()) {
            return;
        }

        for (UserDataView view : g) {
            view.showUserData(userData);
        }

        f.a(showUserDataCommand);
    }

    public class ShowErrorCommand extends b_2<UserDataView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(UserDataView mvpView) {
            mvpView.showError(message);
        }
    }

    public class NavigateToLoginCommand extends b_2<UserDataView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(UserDataView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends b_2<UserDataView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(UserDataView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends b_2<UserDataView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(UserDataView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * Unlike the data updates in NotificationsViewState, this command passes c.b.a.n.d.b_2, the
     * same class as the error and login commands here.
     */
    public class ShowUserDataCommand extends b_2<UserDataView> {
        public final User userData;

        ShowUserDataCommand(User userData) {
            super("showUserData", c.b.a.n.d.b_2.class);
            this.userData = userData;
        }

        @Override
        public void a(UserDataView mvpView) {
            mvpView.showUserData(userData);
        }
    }
}
