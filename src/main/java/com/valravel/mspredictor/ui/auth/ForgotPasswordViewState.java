/*
 * Wraps each ForgotPasswordView call that a presenter makes in a command object, hands it to
 * mViewCommands, and then makes the same call on every view in mViews. The commands keep any
 * argument, such as the showError message, so apply can repeat the call on a single view.
 * mViewCommands and mViews are inherited from MvpViewState and shared by every method. The class
 * has no fields of its own.
 */
package com.valravel.mspredictor.ui.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

// Queues each view command and forwards it to every attached view.
public class ForgotPasswordViewState extends MvpViewState<ForgotPasswordView> implements ForgotPasswordView {
    /**
     * Each method follows one order: mViewCommands.beforeApply, the hasNotView() check, every view in mViews, then mViewCommands.afterApply; keep it when
     * adding commands.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.mViewCommands.beforeApply(command);
        // When hasNotView() is true the command stays with mViewCommands.beforeApply only; no view runs and mViewCommands.afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }
        for (ForgotPasswordView v : mViews) {
            v.navigateToLogin();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds nothing; apply only calls navigateToLogin on the view it is given.
     */
    public class NavigateToLoginCommand extends ViewCommand<ForgotPasswordView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ForgotPasswordView v) {
            v.navigateToLogin();
        }
    }

    /**
     * Example: with one attached view, showError builds a ShowErrorCommand holding the message,
     * that view receives the same message once, and afterApply then gets the same command object.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ForgotPasswordView v : mViews) {
            v.showError(message);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ForgotPasswordView> {
        /**
         * The exact string passed to showError; it is final, so the command replays what was sent.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ForgotPasswordView v) {
            v.showError(message);
        }
    }

    /**
     * Takes no arguments, so every ShowNetworkErrorCommand is alike.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ForgotPasswordView v : mViews) {
            v.showNetworkError();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ForgotPasswordView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ForgotPasswordView v) {
            v.showNetworkError();
        }
    }

    /**
     * Carries no email address or other data; the view gets only the passwordSendOnEmail call.
     */
    @Override
    public void passwordSendOnEmail() {
        PasswordSendOnEmailCommand command = new PasswordSendOnEmailCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ForgotPasswordView v : mViews) {
            v.passwordSendOnEmail();
        }
        this.mViewCommands.afterApply(command);
    }

    public class PasswordSendOnEmailCommand extends ViewCommand<ForgotPasswordView> {
        PasswordSendOnEmailCommand() {
            // Passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy, like the error and login commands here.
            super("passwordSendOnEmail", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ForgotPasswordView v) {
            v.passwordSendOnEmail();
        }
    }

    /**
     * This class has no matching hide command; the view receives only showLoading here.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ForgotPasswordView v : mViews) {
            v.showLoading();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ForgotPasswordView> {
        ShowLoadingCommand() {
            // Passes com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy, the only command in this file to do so.
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ForgotPasswordView v) {
            v.showLoading();
        }
    }

    /**
     * Argument-free error callback, unlike showError, which passes a message.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ForgotPasswordView v : mViews) {
            v.showUnknownError();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowUnknownErrorCommand extends ViewCommand<ForgotPasswordView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Calls showUnknownError only on the single view passed in.
         */
        @Override
        public void apply(ForgotPasswordView v) {
            v.showUnknownError();
        }
    }

}
