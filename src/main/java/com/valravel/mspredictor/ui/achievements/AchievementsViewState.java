package com.valravel.mspredictor.ui.achievements;

import c.b.a.n.a_2;
import c.b.a.n.b_2;
import com.valravel.domain.model.Achievement;

import java.util.List;

// Queues each view command and forwards it to every attached view.
public class AchievementsViewState extends a_2<AchievementsView> implements AchievementsView {
    /**
     * Every method in this class keeps the same order: create the command, pass it to f.b, return
     * early if w() is true, call each view in g, then pass the same command to f.a.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.f.b(command);
        // When w() is true the command has already reached f.b, but no view in g is called and f.a
        // never receives it.
        if (this.w()) {
            return;
        }
        for (AchievementsView v : g) {
            v.navigateToLogin();
        }
        // Reached only after every view in g has returned; an exception thrown by any view skips
        // this call.
        this.f.a(command);
    }

    /**
     * Non-static inner class, so each command holds a reference to this view state; the
     * package-private constructor keeps creation inside this package.
     */
    public class NavigateToLoginCommand extends b_2<AchievementsView> {
        NavigateToLoginCommand() {
            // The name string matches the view method that a calls, and every command in this
            // class passes c.b.a.n.d.b_2.
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(AchievementsView v) {
            v.navigateToLogin();
        }
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (AchievementsView v : g) {
            v.showPaginationLoading();
        }
        this.f.a(command);
    }

    public class ShowPaginationLoadingCommand extends b_2<AchievementsView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(AchievementsView v) {
            v.showPaginationLoading();
        }
    }

    @Override
    public void updateAchievementsList(List<Achievement> achievements) {
        // The command keeps the caller's list reference, not a copy, so changes made to that list
        // later are seen each time a runs.
        UpdateAchievementsListCommand command = new UpdateAchievementsListCommand(achievements);
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (AchievementsView v : g) {
            v.updateAchievementsList(achievements);
        }
        this.f.a(command);
    }

    public class UpdateAchievementsListCommand extends b_2<AchievementsView> {
        public final List<Achievement> achievements;

        /**
         * Stores the list as given; a null list is kept and later passed to the view unchanged.
         */
        UpdateAchievementsListCommand(
                List<Achievement> achievements) {
            super("updateAchievementsList", c.b.a.n.d.b_2.class);
            this.achievements = achievements;
        }

        @Override
        public void a(AchievementsView v) {
            v.updateAchievementsList(achievements);
        }
    }

    @Override
    public void showError(String message) {
        // The message is stored as given, null included, and reaches each view unchanged.
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (AchievementsView v : g) {
            v.showError(message);
        }
        this.f.a(command);
    }

    public class ShowErrorCommand extends b_2<AchievementsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(AchievementsView v) {
            v.showError(message);
        }
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (AchievementsView v : g) {
            v.hidePaginationLoading();
        }
        this.f.a(command);
    }

    public class HidePaginationLoadingCommand extends b_2<AchievementsView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(AchievementsView v) {
            v.hidePaginationLoading();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (AchievementsView v : g) {
            v.showNetworkError();
        }
        this.f.a(command);
    }

    public class ShowNetworkErrorCommand extends b_2<AchievementsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(AchievementsView v) {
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
        for (AchievementsView v : g) {
            v.showLoading();
        }
        this.f.a(command);
    }

    public class ShowLoadingCommand extends b_2<AchievementsView> {
        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(AchievementsView v) {
            v.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (AchievementsView v : g) {
            v.hideLoading();
        }
        this.f.a(command);
    }

    public class HideLoadingCommand extends b_2<AchievementsView> {
        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(AchievementsView v) {
            v.hideLoading();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.f.b(command);
        if (this.w()) {
            return;
        }
        for (AchievementsView v : g) {
            v.showUnknownError();
        }
        this.f.a(command);
    }

    public class ShowUnknownErrorCommand extends b_2<AchievementsView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(AchievementsView v) {
            v.showUnknownError();
        }
    }

}
