package com.valravel.mspredictor.ui.auth;

import c.b.a.n.a_2;
import c.b.a.n.b_2;

// Queues each view command and forwards it to every attached view.
public class ForgotPasswordViewState extends a_2<ForgotPasswordView> implements ForgotPasswordView {
    /**
     * Each method follows one order: f.b, the w() check, every view in g, then f.a; keep it when
     * adding commands.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.f.b(command);
        // When w() is true the command stays with f.b only; no view runs and f.a is skipped.
        if (this.w()) {
            return;
        }
        for (ForgotPasswordView v : g) {
            v.navigateToLogin();
        }
        // Runs only if every view returned normally.
        this.f.a(command);
    }

    /**
     * Non-static inner class: every command holds a reference to this view state.
     */
    public class NavigateToLoginCommand extends b_2<ForgotPasswordView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ForgotPasswordView v) {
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
        for (ForgotPasswordView v : g) {
            v.showError(message);
        }
        this.f.a(command);
    }

    public class ShowErrorCommand extends b_2<ForgotPasswordView> {
        public final String message;

        /**
         * The message is kept as given, null included, and handed to each view unchanged by a.
         */
        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ForgotPasswordView v) {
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
        for (ForgotPasswordView v : g) {
            v.showNetworkError();
        }
        this.f.a(command);
    }

    public class ShowNetworkErrorCommand extends b_2<ForgotPasswordView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ForgotPasswordView v) {
            v.showNetworkError();
        }
    }

    @Override
    public void passwordSendOnEmail() {
        PasswordSendOnEmailCommand command = new PasswordSendOnEmailCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (ForgotPasswordView v : g) {
            v.passwordSendOnEmail();
        }
        this.f.a(command);
    }

    public class PasswordSendOnEmailCommand extends b_2<ForgotPasswordView> {
        PasswordSendOnEmailCommand() {
            // Passes c.b.a.n.d.d_2, unlike the error and login commands here, which pass
            // c.b.a.n.d.b_2.
            super("passwordSendOnEmail", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(ForgotPasswordView v) {
            v.passwordSendOnEmail();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (ForgotPasswordView v : g) {
            v.showLoading();
        }
        this.f.a(command);
    }

    public class ShowLoadingCommand extends b_2<ForgotPasswordView> {
        ShowLoadingCommand() {
            // Passes c.b.a.n.d.a_2, the only command in this file to do so.
            super("showLoading", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(ForgotPasswordView v) {
            v.showLoading();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (ForgotPasswordView v : g) {
            v.showUnknownError();
        }
        this.f.a(command);
    }

    public class ShowUnknownErrorCommand extends b_2<ForgotPasswordView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ForgotPasswordView v) {
            v.showUnknownError();
        }
    }

}
