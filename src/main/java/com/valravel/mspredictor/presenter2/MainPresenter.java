/*
 * Implements MainView as a Moxy MvpViewState, so it can stand between a presenter and its views.
 * Each of its six overriding methods follows one sequence: it wraps its arguments in a matching
 * ViewCommand subclass and passes that to mViewCommands.beforeApply. It then returns if
 * hasNotView() is true; otherwise it calls the same method on every view in mViews and hands the
 * command to mViewCommands.afterApply. Each command class keeps its arguments in final fields, so
 * apply(view) can later repeat the call on a single view. All six command classes name
 * AddToEndStrategy. The only state shared between calls is the inherited mViews and mViewCommands.
 */
package com.valravel.mspredictor.presenter2;

import com.valravel.data.api.notifications.Notification;

// Records each command and forwards it to every attached view.
public class MainPresenter extends com.arellomobile.mvp.viewstate.MvpViewState<MainView> implements MainView {
    @Override
    public void navigateToLogin() {
        NavigateToLoginAction action = new NavigateToLoginAction();
        // The action goes to mViewCommands.beforeApply before the hasNotView() check, so it is handed over even when no view is
        // called below.
        mViewCommands.beforeApply(action);

        // When hasNotView() is true the method stops here: no view is called and mViewCommands.afterApply never receives this
        // action.
        if (hasNotView()) return;

        // Every element of mViews gets the call, in iteration order, with the same arguments.
        for (MainView view : mViews) {
            view.navigateToLogin();
        }

        // mViewCommands.afterApply runs only after every view in mViews has returned; an exception from a view skips it.
        mViewCommands.afterApply(action);
    }

    /**
     * Follows the same sequence as navigateToLogin. The message is captured in the action before
     * any view is called, so a later apply passes the identical String, null included.
     */
    @Override
    public void showError(String message) {
        ShowErrorAction action = new ShowErrorAction(message);
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorAction action = new ShowNetworkErrorAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(action);
    }

    /**
     * Both arguments are stored in the action before forwarding, so a replay delivers the same
     * loggedIn flag and the same Notification reference. Neither argument is checked for null
     * here.
     */
    @Override
    public void startMainActivity(boolean loggedIn, Notification notification) {
        StartMainActivityAction action = new StartMainActivityAction(loggedIn, notification);
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.startMainActivity(loggedIn, notification);
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorAction action = new ShowUnknownErrorAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(action);
    }

    /**
     * Takes no argument, so every ShowUpdateDialogAction it creates is interchangeable with the
     * others. The order of beforeApply, hasNotView, loop and afterApply matches the other methods.
     */
    @Override
    public void showUpdateDialog() {
        ShowUpdateDialogAction action = new ShowUpdateDialogAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (MainView view : mViews) {
            view.showUpdateDialog();
        }

        mViewCommands.afterApply(action);
    }

    /**
     * Replays navigateToLogin on one view; each action class passes its command name and
     * com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy to the superclass.
     */
    public class NavigateToLoginAction extends com.arellomobile.mvp.viewstate.ViewCommand<MainView> {
        /**
         * Because the class is a non-static inner class, every action holds a reference to the
         * MainPresenter that created it. The constructor is package-private, so only code in this
         * package can build one.
         */
        NavigateToLoginAction() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.navigateToLogin();
        }
    }

    /**
     * Has no fields, so apply on any view always produces the same showUnknownError call.
     */
    public class ShowUnknownErrorAction extends com.arellomobile.mvp.viewstate.ViewCommand<MainView> {
        ShowUnknownErrorAction() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.showUnknownError();
        }
    }

    public class ShowNetworkErrorAction extends com.arellomobile.mvp.viewstate.ViewCommand<MainView> {
        ShowNetworkErrorAction() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorAction extends com.arellomobile.mvp.viewstate.ViewCommand<MainView> {
        /**
         * Final and set once in the constructor, so each replay shows the message from the
         * showError call that created this action.
         */
        public final String message;
        ShowErrorAction(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainView view) {
            view.showError(message);
        }
    }

    /**
     * Carries no arguments; apply simply repeats showUpdateDialog on the given view.
     */
    public class ShowUpdateDialogAction extends com.arellomobile.mvp.viewstate.ViewCommand<MainView> {
        ShowUpdateDialogAction() {
            super("showUpdatedialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.showUpdateDialog();
        }
    }

    public class StartMainActivityAction extends com.arellomobile.mvp.viewstate.ViewCommand<MainView> {
        /**
         * Both values are fixed at construction. apply passes them to startMainActivity in the
         * order loggedIn, then notification.
         */
        public final boolean loggedIn;
        public final Notification notification;

        StartMainActivityAction(boolean loggedIn, Notification notification) {
            super("startMainActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.loggedIn = loggedIn;
            this.notification = notification;
        }

        @Override
        public void apply(MainView view) {
            view.startMainActivity(loggedIn, notification);
        }
    }
}
