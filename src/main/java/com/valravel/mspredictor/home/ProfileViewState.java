package com.valravel.mspredictor.home;

import com.valravel.domain.model.users.User;

/**
 * Same order as the other view states. The command goes to f.b first, and the views in g are
 * skipped when w() is true. f.a gets the command only after every view ran.
 */
public class ProfileViewState extends c.b.a.n.a_2<ProfileView> implements ProfileView {
    @Override
    public void navigateToLogin() {
        c.b.a.n.b_2<ProfileView> command = new NavigateToLoginCommand();
        f.b(command);

        // An early return leaves f.b called without a matching f.a for this command.
        if (w()) return;

        for (ProfileView view : g) {
            view.navigateToLogin();
        }

        f.a(command);
    }

    /**
     * Inner non-static class, so it holds this view state; its package-private constructor limits
     * creation to this package.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<ProfileView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ProfileView view) {
            view.navigateToLogin();
        }
    }

    @Override
    public void showError(String message) {
        c.b.a.n.b_2<ProfileView> command = new ShowErrorCommand(message);
        f.b(command);

        if (w()) return;

        for (ProfileView view : g) {
            view.showError(message);
        }

        f.a(command);
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<ProfileView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ProfileView view) {
            view.showError(this.message);
        }
    }

    @Override
    public void showNetworkError() {
        c.b.a.n.b_2<ProfileView> command = new ShowNetworkErrorCommand();
        f.b(command);

        if (w()) return;

        for (ProfileView view : g) {
            view.showNetworkError();
        }

        f.a(command);
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<ProfileView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ProfileView view) {
            view.showNetworkError();
        }
    }

    @Override
    public void updateAvatar(String avatar) {
        c.b.a.n.b_2<ProfileView> command = new UpdateAvatarCommand(avatar);
        f.b(command);

        if (w()) return;

        for (ProfileView view : g) {
            view.updateAvatar(avatar);
        }

        f.a(command);

    }

    public class UpdateAvatarCommand extends c.b.a.n.b_2<ProfileView> {
        public final String avatar;

        UpdateAvatarCommand(String avatar) {
            // Avatar, user data and the upload progress pair pass c.b.a.n.d.a_2, while login and
            // error commands pass c.b.a.n.d.b_2.
            super("updateAvatar", c.b.a.n.d.a_2.class);
            this.avatar = avatar;
        }

        @Override
        public void a(ProfileView view) {
            view.updateAvatar(this.avatar);
        }
    }

    @Override
    public void showUploadProgress() {
        c.b.a.n.b_2<ProfileView> command = new ShowUploadProgressCommand();
        f.b(command);

        if (w()) return;

        for (ProfileView view : g) {
            view.showUploadProgress();
        }

        f.a(command);
    }

    public class ShowUploadProgressCommand extends c.b.a.n.b_2<ProfileView> {
        ShowUploadProgressCommand() {
            // Both upload progress commands pass c.b.a.n.d.a_2; the loading pairs in the other
            // view states pass c.b.a.n.d.b_2 instead.
            super("showUploadProgress", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(ProfileView view) {
            view.showUploadProgress();
        }
    }

    @Override
    public void hideUploadProgress() {
        c.b.a.n.b_2<ProfileView> command = new HideUploadProgressCommand();
        f.b(command);

        if (w()) return;

        for (ProfileView view : g) {
            view.hideUploadProgress();
        }

        f.a(command);
    }

    public class HideUploadProgressCommand extends c.b.a.n.b_2<ProfileView> {
        HideUploadProgressCommand() {
            super("hideUploadProgress", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(ProfileView view) {
            view.hideUploadProgress();
        }
    }

    @Override
    public void showUnknownError() {
        c.b.a.n.b_2<ProfileView> command = new ShowUnknownErrorCommand();
        f.b(command);

        if (w()) return;

        for (ProfileView view : g) {
            view.showUnknownError();
        }

        f.a(command);

    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<ProfileView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ProfileView view) {
            view.showUnknownError();
        }
    }

    @Override
    public void showUserData(User userData) {
        c.b.a.n.b_2<ProfileView> command = new ShowUserDataCommand(userData);
        f.b(command);

        if (w()) return;

        for (ProfileView view : g) {
            view.showUserData(userData);
        }

        f.a(command);
    }

    public class ShowUserDataCommand extends c.b.a.n.b_2<ProfileView> {
        /**
         * The User object is stored as given, so later changes to it are seen when a(...) runs.
         */
        public final User userData;

        ShowUserDataCommand(User userData) {
            super("showUserData", c.b.a.n.d.a_2.class);

            this.userData = userData;
        }

        @Override
        public void a(ProfileView view) {
            view.showUserData(this.userData);
        }
    }

    @Override
    public void showUsernameValidationError(String message) {
        c.b.a.n.b_2<ProfileView> command = new ShowUsernameValidationErrorCommand(message);
        f.b(command);

        if (w()) return;

        for (ProfileView view : g) {
            view.showUsernameValidationError(message);
        }

        f.a(command);
    }

    public class ShowUsernameValidationErrorCommand extends c.b.a.n.b_2<ProfileView> {
        public final String message;

        ShowUsernameValidationErrorCommand(String message) {
            // The only command in this class passing c.b.a.n.d.d_2. The message is kept unchanged,
            // null included.
            super("showUsernameValidationError", c.b.a.n.d.d_2.class);

            this.message = message;
        }

        @Override
        public void a(ProfileView view) {
            view.showUsernameValidationError(this.message);
        }
    }
}
