/*
 * Relays every RegistrationView call to the attached views and also hands a command object for it
 * to mViewCommands. Each public method builds its command, including any string argument, then
 * runs the shared sequence. The command's apply can later make the same call on a single view.
 * mViewCommands and mViews come from MvpViewState and are shared by all methods. The class keeps
 * no other state.
 */
package com.valravel.mspredictor.ui.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

// Queues each view command and forwards it to every attached view.
public class RegistrationViewState extends MvpViewState<RegistrationView> implements RegistrationView {
    /**
     * Every method keeps one order: pass the command to mViewCommands.beforeApply, return if hasNotView() is true, call each view
     * in mViews, then pass it to mViewCommands.afterApply. Moving the hasNotView() check first would keep the command from mViewCommands.beforeApply.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.mViewCommands.beforeApply(command);
        // When hasNotView() is true no view in mViews is called and mViewCommands.afterApply is not given the command.
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.navigateToLogin();
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds no data; apply calls navigateToLogin on the given view.
     */
    public class NavigateToLoginCommand extends ViewCommand<RegistrationView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RegistrationView v) {
            v.navigateToLogin();
        }
    }

    /**
     * Example: showError("Server error") with two attached views calls showError on both with that
     * text, then passes the one command to afterApply.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.showError(message);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<RegistrationView> {
        /**
         * Kept as passed, null included, so apply delivers the same text.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RegistrationView v) {
            v.showError(message);
        }
    }

    /**
     * Carries no message field, unlike ShowErrorCommand.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.showNetworkError();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<RegistrationView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RegistrationView v) {
            v.showNetworkError();
        }
    }

    /**
     * Example: two showLoading calls in a row create two separate ShowLoadingCommand objects; each
     * goes through beforeApply and, while views are attached, reaches every view.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.showLoading();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<RegistrationView> {
        ShowLoadingCommand() {
            // Passes com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy, while the login and error commands here pass com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegistrationView v) {
            v.showLoading();
        }
    }

    /**
     * The argument is stored in the command field named username and forwarded to each view
     * unchanged; nothing here checks or trims it.
     */
    @Override
    public void showUsernameError(String username) {
        ShowUsernameErrorCommand command = new ShowUsernameErrorCommand(username);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.showUsernameError(username);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowUsernameErrorCommand extends ViewCommand<RegistrationView> {
        /**
         * Holds whatever string showUsernameError received; apply passes it back unchanged.
         */
        public final String username;

        ShowUsernameErrorCommand(String username) {
            // The three field-error commands and registrationSuccess pass com.arellomobile.mvp.viewstate.strategy.SkipStrategy instead of
            // com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
            super("showUsernameError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.username = username;
        }

        @Override
        public void apply(RegistrationView v) {
            v.showUsernameError(username);
        }
    }

    /**
     * No text argument, in contrast to showError above.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.showUnknownError();
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowUnknownErrorCommand extends ViewCommand<RegistrationView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RegistrationView v) {
            v.showUnknownError();
        }
    }

    /**
     * Carries no data; the view gets the registrationSuccess call with nothing else.
     */
    @Override
    public void registrationSuccess() {
        RegistrationSuccessCommand command = new RegistrationSuccessCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.registrationSuccess();
        }
        this.mViewCommands.afterApply(command);
    }

    public class RegistrationSuccessCommand extends ViewCommand<RegistrationView> {
        RegistrationSuccessCommand() {
            super("registrationSuccess", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(RegistrationView v) {
            v.registrationSuccess();
        }
    }

    /**
     * Same shape as showUsernameError: the string goes into the command's password field and is
     * forwarded as is.
     */
    @Override
    public void showPasswordError(String password) {
        ShowPasswordErrorCommand command = new ShowPasswordErrorCommand(password);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.showPasswordError(password);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowPasswordErrorCommand extends ViewCommand<RegistrationView> {
        /**
         * Whatever string showPasswordError received; it is not re-checked here.
         */
        public final String password;

        ShowPasswordErrorCommand(String password) {
            super("showPasswordError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.password = password;
        }

        @Override
        public void apply(RegistrationView v) {
            v.showPasswordError(password);
        }
    }

    /**
     * Last of the three field-error methods, built the same way as showUsernameError and
     * showPasswordError.
     */
    @Override
    public void showEmailError(String email) {
        ShowEmailErrorCommand command = new ShowEmailErrorCommand(email);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (RegistrationView v : mViews) {
            v.showEmailError(email);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowEmailErrorCommand extends ViewCommand<RegistrationView> {
        /**
         * String given to showEmailError, kept unchanged for apply.
         */
        public final String email;

        ShowEmailErrorCommand(String email) {
            super("showEmailError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.email = email;
        }

        /**
         * Calls showEmailError on the one view passed in, with the stored string.
         */
        @Override
        public void apply(RegistrationView v) {
            v.showEmailError(email);
        }
    }

}
