/*
 * Relays each ProfileView call to the attached views and records it as a command in the inherited
 * queue, which can reapply it to views attached later. Each public method pairs with one inner
 * command class; commands with arguments hold them in final fields, and apply(...) repeats the
 * call on a single view. The strategy class each constructor passes decides what the queue keeps:
 * avatar, user data and upload progress commands keep only their latest call, login and error
 * commands accumulate, and a username validation error reaches only views attached at the time of
 * the call.
 */
package com.valravel.mspredictor.home;

import com.valravel.domain.model.users.User;

/**
 * Same order as the other view states. The command goes to mViewCommands.beforeApply first, and the views in mViews are
 * skipped when hasNotView() is true. mViewCommands.afterApply gets the command only after every view ran.
 */
public class ProfileViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ProfileView> implements ProfileView {
    /**
     * navigateToLogin comes from a parent interface of ProfileView, not from ProfileView itself;
     * its command is appended, so each call is replayed.
     */
    @Override
    public void navigateToLogin() {
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);

        // An early return leaves mViewCommands.beforeApply called without a matching mViewCommands.afterApply for this command.
        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.navigateToLogin();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A non-static inner class, so each command refers back to this view state; package-private
     * constructors keep creation inside this package.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.navigateToLogin();
        }
    }

    /**
     * message is passed on and stored without checks; null or empty strings reach every view and
     * stay in the queue.
     */
    @Override
    public void showError(String message) {
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Appended on every call, so two showError calls with different messages replay as two calls
     * in order.
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileView view) {
            view.showError(this.message);
        }
    }

    /**
     * No argument is stored; each call still adds its own entry to the queue.
     */
    @Override
    public void showNetworkError() {
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.showNetworkError();
        }
    }

    @Override
    public void updateAvatar(String avatar) {
        // The avatar string is kept as given, null included, and is not parsed here.
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new UpdateAvatarCommand(avatar);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.updateAvatar(avatar);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * Calling updateAvatar with a first value and then a second removes the first command from the
     * queue, so a view attached later receives only the second avatar.
     */
    public class UpdateAvatarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        public final String avatar;

        UpdateAvatarCommand(String avatar) {
            // Avatar, user data and the upload progress pair pass com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy, while login and
            // error commands pass com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.
            super("updateAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.avatar = avatar;
        }

        @Override
        public void apply(ProfileView view) {
            view.updateAvatar(this.avatar);
        }
    }

    /**
     * Show and hide upload progress are different command classes, so the single strategy removes
     * only earlier commands of the same class.
     */
    @Override
    public void showUploadProgress() {
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new ShowUploadProgressCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.showUploadProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Example: show, hide, show leaves the queue as hide then show, since the third call drops the
     * first show; a view attached later ends up showing progress.
     */
    public class ShowUploadProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        ShowUploadProgressCommand() {
            // Both upload progress commands pass com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy; the loading pairs in the other
            // view states pass com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy instead.
            super("showUploadProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.showUploadProgress();
        }
    }

    @Override
    public void hideUploadProgress() {
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new HideUploadProgressCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.hideUploadProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * After show then hide, both commands stay queued in that order, so replay shows progress and
     * then hides it.
     */
    public class HideUploadProgressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        HideUploadProgressCommand() {
            super("hideUploadProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.hideUploadProgress();
        }
    }

    /**
     * No argument; appended on every call like the other error commands.
     */
    @Override
    public void showUnknownError() {
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(command);

    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.showUnknownError();
        }
    }

    /**
     * userData goes to every view and into the command unchanged; nothing checks it for null.
     */
    @Override
    public void showUserData(User userData) {
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new ShowUserDataCommand(userData);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.showUserData(userData);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Only the latest user data command survives in the queue; an earlier one is dropped when a
     * new showUserData call arrives.
     */
    public class ShowUserDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        /**
         * The User object is stored as given, so later changes to it are seen when apply(...) runs.
         */
        public final User userData;

        ShowUserDataCommand(User userData) {
            super("showUserData", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);

            this.userData = userData;
        }

        @Override
        public void apply(ProfileView view) {
            view.showUserData(this.userData);
        }
    }

    /**
     * The parameter is named message here and errorMessage in ProfileView; the value is the same
     * string either way.
     */
    @Override
    public void showUsernameValidationError(String message) {
        com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> command = new ShowUsernameValidationErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : mViews) {
            view.showUsernameValidationError(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Because nothing is kept for replay, a validation error raised while hasNotView() is true is
     * lost: no view sees it now or after attaching.
     */
    public class ShowUsernameValidationErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {
        public final String message;

        ShowUsernameValidationErrorCommand(String message) {
            // The only command in this class passing com.arellomobile.mvp.viewstate.strategy.SkipStrategy. The message is kept unchanged,
            // null included.
            super("showUsernameValidationError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(ProfileView view) {
            view.showUsernameValidationError(this.message);
        }
    }
}
