/*
 * Forwards each SplashView call from a presenter to every attached view and hands a command object
 * for that call to mViewCommands. Each command stores the call's arguments so apply can repeat the
 * call on a single view; only showError has an argument. mViewCommands and mViews are inherited
 * from MvpViewState and shared by all methods. The methods are independent, and the class itself
 * sets no calling order.
 */
package com.valravel.mspredictor.ui.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

// Queues each view command and forwards it to every attached view.
public class SplashViewState extends MvpViewState<SplashView> implements SplashView {
    /**
     * Same order as every method here: mViewCommands.beforeApply first, then the hasNotView() check, then each view in mViews, then
     * mViewCommands.afterApply.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        // If hasNotView() is true, mViewCommands.beforeApply has the command but no view runs and mViewCommands.afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }
        for (SplashView v : mViews) {
            v.showLoading();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Argument-free; apply calls showLoading on the view it is given.
     */
    public class ShowLoadingCommand extends ViewCommand<SplashView> {
        ShowLoadingCommand() {
            // Passes com.arellomobile.mvp.viewstate.strategy.SkipStrategy rather than the com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy used by the login and error
            // commands in this file.
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(SplashView v) {
            v.showLoading();
        }
    }

    /**
     * Example: with one attached view, navigateToLogin makes one command, calls navigateToLogin
     * once, then passes that command to afterApply.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SplashView v : mViews) {
            v.navigateToLogin();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds no fields, so every instance is interchangeable.
     */
    public class NavigateToLoginCommand extends ViewCommand<SplashView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView v) {
            v.navigateToLogin();
        }
    }

    /**
     * Same sequence as navigateToLogin, but its command passes a different strategy, as noted in
     * the constructor.
     */
    @Override
    public void navigateToMainScreen() {
        NavigateToMainScreenCommand command = new NavigateToMainScreenCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SplashView v : mViews) {
            v.navigateToMainScreen();
        }
        this.mViewCommands.afterApply(command);
    }

    public class NavigateToMainScreenCommand extends ViewCommand<SplashView> {
        NavigateToMainScreenCommand() {
            // Also passes com.arellomobile.mvp.viewstate.strategy.SkipStrategy, like showLoading; navigateToLogin passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
            // instead.
            super("navigateToMainScreen", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(SplashView v) {
            v.navigateToMainScreen();
        }
    }

    /**
     * The message is stored unchanged, null or empty included, and each view receives that same
     * string.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SplashView v : mViews) {
            v.showError(message);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SplashView> {
        /**
         * The reference passed to showError, made final; apply reuses it.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SplashView v) {
            v.showError(message);
        }
    }

    /**
     * No text is carried; the view chooses what to display.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SplashView v : mViews) {
            v.showNetworkError();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SplashView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView v) {
            v.showNetworkError();
        }
    }

    /**
     * Argument-free, like showNetworkError.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SplashView v : mViews) {
            v.showUnknownError();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowUnknownErrorCommand extends ViewCommand<SplashView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Calls showUnknownError only on the given view.
         */
        @Override
        public void apply(SplashView v) {
            v.showUnknownError();
        }
    }

}
