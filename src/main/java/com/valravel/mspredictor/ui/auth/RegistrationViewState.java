package com.valravel.mspredictor.ui.auth;

import c.b.a.n.a_2;
import c.b.a.n.b_2;

// Queues each view command and forwards it to every attached view.
public class RegistrationViewState extends a_2<RegistrationView> implements RegistrationView {
    /**
     * Every method keeps one order: pass the command to f.b, return if w() is true, call each view
     * in g, then pass it to f.a. Moving the w() check first would keep the command from f.b.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.f.b(command);
        // When w() is true no view in g is called and f.a is not given the command.
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.navigateToLogin();
        }
        // Skipped if any view throws, since it follows the loop.
        this.f.a(command);
    }

    /**
     * Non-static inner class, so each command holds a reference to this view state.
     */
    public class NavigateToLoginCommand extends b_2<RegistrationView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RegistrationView v) {
            v.navigateToLogin();
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.showError(message);
        }
        this.f.a(command);
    }

    public class ShowErrorCommand extends b_2<RegistrationView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(RegistrationView v) {
            v.showError(message);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.showNetworkError();
        }
        this.f.a(command);
    }

    public class ShowNetworkErrorCommand extends b_2<RegistrationView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RegistrationView v) {
            v.showNetworkError();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.showLoading();
        }
        this.f.a(command);
    }

    public class ShowLoadingCommand extends b_2<RegistrationView> {
        ShowLoadingCommand() {
            // Passes c.b.a.n.d.a_2, while the login and error commands here pass c.b.a.n.d.b_2.
            super("showLoading", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(RegistrationView v) {
            v.showLoading();
        }
    }

    @Override
    public void showUsernameError(String username) {
        ShowUsernameErrorCommand command = new ShowUsernameErrorCommand(username);
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.showUsernameError(username);
        }
        this.f.a(command);
    }

    public class ShowUsernameErrorCommand extends b_2<RegistrationView> {
        public final String username;

        /**
         * Stores the string as given, null included; a passes the same value to each view.
         */
        ShowUsernameErrorCommand(String username) {
            // The three field-error commands and registrationSuccess pass c.b.a.n.d.d_2 instead of
            // c.b.a.n.d.b_2.
            super("showUsernameError", c.b.a.n.d.d_2.class);
            this.username = username;
        }

        @Override
        public void a(RegistrationView v) {
            v.showUsernameError(username);
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.showUnknownError();
        }
        this.f.a(command);
    }

    public class ShowUnknownErrorCommand extends b_2<RegistrationView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(RegistrationView v) {
            v.showUnknownError();
        }
    }

    @Override
    public void registrationSuccess() {
        RegistrationSuccessCommand command = new RegistrationSuccessCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.registrationSuccess();
        }
        this.f.a(command);
    }

    public class RegistrationSuccessCommand extends b_2<RegistrationView> {
        RegistrationSuccessCommand() {
            super("registrationSuccess", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(RegistrationView v) {
            v.registrationSuccess();
        }
    }

    @Override
    public void showPasswordError(String password) {
        // The argument reaches each view and the command unchanged; no check is made on it here.
        ShowPasswordErrorCommand command = new ShowPasswordErrorCommand(password);
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.showPasswordError(password);
        }
        this.f.a(command);
    }

    public class ShowPasswordErrorCommand extends b_2<RegistrationView> {
        public final String password;

        /**
         * Same shape as the username and email error commands: one string stored as given and
         * replayed by a.
         */
        ShowPasswordErrorCommand(String password) {
            super("showPasswordError", c.b.a.n.d.d_2.class);
            this.password = password;
        }

        @Override
        public void a(RegistrationView v) {
            v.showPasswordError(password);
        }
    }

    @Override
    public void showEmailError(String email) {
        ShowEmailErrorCommand command = new ShowEmailErrorCommand(email);
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (RegistrationView v : g) {
            v.showEmailError(email);
        }
        this.f.a(command);
    }

    public class ShowEmailErrorCommand extends b_2<RegistrationView> {
        public final String email;

        ShowEmailErrorCommand(String email) {
            super("showEmailError", c.b.a.n.d.d_2.class);
            this.email = email;
        }

        @Override
        public void a(RegistrationView v) {
            v.showEmailError(email);
        }
    }

}
