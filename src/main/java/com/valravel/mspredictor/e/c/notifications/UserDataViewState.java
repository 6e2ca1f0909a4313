package com.valravel.mspredictor.e.c.notifications;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.valravel.domain.model.users.User;

/**
 * Each UserDataView call is sent to every view in mViews and also wrapped in a command whose apply()
 * repeats the call on one view.
 */
public class UserDataViewState extends MvpViewState<UserDataView> implements UserDataView {

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        // mViewCommands.beforeApply is given the command before hasNotView() is checked. mViewCommands.afterApply is given it only after every view in
        // mViews has been called.
        mViewCommands.beforeApply(navigateToLoginCommand);

        // When hasNotView() is true the method returns with no view called and without reaching mViewCommands.afterApply.
        if (hasNotView()) {
            return;
        }

        for (UserDataView view : mViews) {
            view.navigateToLogin();
        }

        mViewCommands.afterApply(navigateToLoginCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (UserDataView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (UserDataView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(showUnknownErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (UserDataView view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(showUnknownErrorCommand);
    }

    @Override
    public void showUserData(User userData) {
        // The command keeps the same User reference, so later changes to that object are seen when
        // apply() runs.
        ShowUserDataCommand showUserDataCommand = new ShowUserDataCommand(userData);
        mViewCommands.beforeApply(showUserDataCommand);

        if (hasNotView()) {
            return;
        }

        for (UserDataView view : mViews) {
            view.showUserData(userData);
        }

        mViewCommands.afterApply(showUserDataCommand);
    }

    public class ShowErrorCommand extends ViewCommand<UserDataView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(UserDataView mvpView) {
            mvpView.showError(message);
        }
    }

    public class NavigateToLoginCommand extends ViewCommand<UserDataView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(UserDataView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends ViewCommand<UserDataView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(UserDataView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<UserDataView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(UserDataView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * Unlike the data updates in NotificationsViewState, this command passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy, the
     * same class as the error and login commands here.
     */
    public class ShowUserDataCommand extends ViewCommand<UserDataView> {
        public final User userData;

        ShowUserDataCommand(User userData) {
            super("showUserData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.userData = userData;
        }

        @Override
        public void apply(UserDataView mvpView) {
            mvpView.showUserData(userData);
        }
    }
}
