package com.valravel.mspredictor.ui.auth;

import c.b.a.n.a_2;
import c.b.a.n.b_2;

// Queues each view command and forwards it to every attached view.
public class SplashViewState extends a_2<SplashView> implements SplashView {
    /**
     * Same order as every method here: f.b first, then the w() check, then each view in g, then
     * f.a.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.f.b(command);
        // If w() is true, f.b has the command but no view runs and f.a is skipped.
        if (this.w()) {
            return;
        }
        for (SplashView v : g) {
            v.showLoading();
        }
        this.f.a(command);
    }

    /**
     * Non-static inner class; each command holds a reference to this view state.
     */
    public class ShowLoadingCommand extends b_2<SplashView> {
        ShowLoadingCommand() {
            // Passes c.b.a.n.d.d_2 rather than the c.b.a.n.d.b_2 used by the login and error
            // commands in this file.
            super("showLoading", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(SplashView v) {
            v.showLoading();
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (SplashView v : g) {
            v.navigateToLogin();
        }
        this.f.a(command);
    }

    public class NavigateToLoginCommand extends b_2<SplashView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(SplashView v) {
            v.navigateToLogin();
        }
    }

    @Override
    public void navigateToMainScreen() {
        NavigateToMainScreenCommand command = new NavigateToMainScreenCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (SplashView v : g) {
            v.navigateToMainScreen();
        }
        this.f.a(command);
    }

    public class NavigateToMainScreenCommand extends b_2<SplashView> {
        NavigateToMainScreenCommand() {
            // Also passes c.b.a.n.d.d_2, like showLoading; navigateToLogin passes c.b.a.n.d.b_2
            // instead.
            super("navigateToMainScreen", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(SplashView v) {
            v.navigateToMainScreen();
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (SplashView v : g) {
            v.showError(message);
        }
        this.f.a(command);
    }

    public class ShowErrorCommand extends b_2<SplashView> {
        public final String message;

        /**
         * The message is stored as given, null included, and a passes it to the view unchanged.
         */
        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(SplashView v) {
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
        for (SplashView v : g) {
            v.showNetworkError();
        }
        this.f.a(command);
    }

    public class ShowNetworkErrorCommand extends b_2<SplashView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(SplashView v) {
            v.showNetworkError();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (SplashView v : g) {
            v.showUnknownError();
        }
        this.f.a(command);
    }

    public class ShowUnknownErrorCommand extends b_2<SplashView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(SplashView v) {
            v.showUnknownError();
        }
    }

}
