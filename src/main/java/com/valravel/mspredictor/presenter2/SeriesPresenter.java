/*
 * Implements SeriesView as a Moxy MvpViewState. Each of its nine overriding methods follows one
 * sequence: it builds the matching ViewCommand from its arguments and passes it to
 * mViewCommands.beforeApply. It then returns if hasNotView() is true; otherwise it calls the same
 * method on every view in mViews and passes the command to mViewCommands.afterApply. The command
 * classes differ mainly in the strategy class they hand to ViewCommand, which Moxy uses to decide
 * how mViewCommands keeps each command for a later apply(view). The inherited mViews and
 * mViewCommands are the only state shared between calls.
 */
package com.valravel.mspredictor.presenter2;

import com.valravel.domain.model.series.SeriesInfo;

// Records each command and forwards it to every attached view.
public class SeriesPresenter extends com.arellomobile.mvp.viewstate.MvpViewState<SeriesView> implements SeriesView {
    @Override
    public void showSeries(SeriesInfo series) {
        // The action keeps the same SeriesInfo reference that the views receive below, so a later
        // apply passes that object again.
        ShowSeriesAction action = new ShowSeriesAction(series);
        // The action reaches mViewCommands.beforeApply before hasNotView() is checked, the same order as in every method here.
        mViewCommands.beforeApply(action);

        // If hasNotView() is true, no view in mViews is called and mViewCommands.afterApply is skipped.
        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.showSeries(series);
        }

        // mViewCommands.afterApply gets the action only after the loop over mViews finishes without throwing.
        mViewCommands.afterApply(action);
    }

    @Override
    public void navigateToLogin() {
        // This command has no arguments, so every NavigateToLoginAction created here behaves the
        // same.
        NavigateToLoginAction action = new NavigateToLoginAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.navigateToLogin();
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showRateDialog() {
        // Builds a SkipStrategy action. In Moxy that strategy keeps nothing for replay, so only
        // views attached at this moment see the dialog.
        ShowRateDialogAction action = new ShowRateDialogAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.showRateDialog();
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showJoinError() {
        // Like showRateDialog, this builds a SkipStrategy action, so a view attached after this
        // call never receives showJoinError.
        ShowJoinErrorAction action = new ShowJoinErrorAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.showJoinError();
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showJoinSuccessToast(String seriesName) {
        // seriesName goes both into a SkipStrategy action and straight to the attached views, so
        // only those views receive the toast.
        ShowJoinSuccessToastAction action = new ShowJoinSuccessToastAction(seriesName);
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.showJoinSuccessToast(seriesName);
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showError(String message) {
        // showError, showNetworkError and showUnknownError build AddToEndStrategy actions. In Moxy
        // each call therefore appends another entry instead of replacing an earlier one; two
        // showError calls with "a" then "b" leave both queued, in that order.
        ShowErrorAction action = new ShowErrorAction(message);
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorAction action = new ShowNetworkErrorAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showTabFragment() {
        // showTabFragment builds an AddToEndStrategy action as well, so repeated calls each stay
        // queued rather than collapsing into one.
        ShowTabFragmentAction action = new ShowTabFragmentAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.showTabFragment();
        }

        mViewCommands.afterApply(action);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorAction action = new ShowUnknownErrorAction();
        mViewCommands.beforeApply(action);

        if (hasNotView()) return;

        for (SeriesView view : mViews) {
            view.showUnknownError();
        }

        mViewCommands.afterApply(action);
    }

    /**
     * Each action's apply(view) repeats its command on one view using only fields set in its
     * constructor.
     */
    public class NavigateToLoginAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        /**
         * Because the class is a non-static inner class, each action needs an enclosing
         * SeriesPresenter, which the methods above supply. The constructor is package-private.
         */
        NavigateToLoginAction() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SeriesView view) {
            view.navigateToLogin();
        }
    }

    public class ShowUnknownErrorAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        ShowUnknownErrorAction() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SeriesView view) {
            view.showUnknownError();
        }
    }

    public class ShowNetworkErrorAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        ShowNetworkErrorAction() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SeriesView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        /**
         * Final and set once by the constructor; apply hands this exact String, null included, to
         * showError.
         */
        public final String message;
        ShowErrorAction(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SeriesView view) {
            view.showError(message);
        }
    }

    /**
     * Join error, join toast and rate dialog pass com.arellomobile.mvp.viewstate.strategy.SkipStrategy rather than AddToEndStrategy as the second
     * superclass argument; the first is the command name.
     */
    public class ShowJoinErrorAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        ShowJoinErrorAction() {
            super("showJoinError", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(SeriesView view) {
            view.showJoinError();
        }
    }

    public class ShowJoinSuccessToastAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        /**
         * Captured at construction; apply passes it to showJoinSuccessToast unchanged.
         */
        public final String seriesName;

        ShowJoinSuccessToastAction(String seriesName) {
            super("showJoinSuccessToast", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
            this.seriesName = seriesName;
        }

        @Override
        public void apply(SeriesView view) {
            view.showJoinSuccessToast(seriesName);
        }
    }

    public class ShowRateDialogAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        ShowRateDialogAction() {
            super("showRateDialog", com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class);
        }

        @Override
        public void apply(SeriesView view) {
            view.showRateDialog();
        }
    }

    /**
     * showSeries alone passes com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy as its second superclass argument.
     */
    public class ShowSeriesAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        /**
         * Final reference to the SeriesInfo given to showSeries; apply returns it to the view as
         * is.
         */
        public final SeriesInfo series;

        ShowSeriesAction(SeriesInfo series) {
            // In Moxy, AddToEndSingleStrategy removes any queued command of the same class before
            // appending this one. For example, showSeries(A) followed by showSeries(B) leaves only
            // B's action to be replayed.
            super("showSeries", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.series = series;
        }

        @Override
        public void apply(SeriesView view) {
            view.showSeries(series);
        }
    }

    public class ShowTabFragmentAction extends com.arellomobile.mvp.viewstate.ViewCommand<SeriesView> {
        /**
         * Has no fields, so every instance of this action replays identically.
         */
        ShowTabFragmentAction() {
            super("showTabFragment", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SeriesView view) {
            view.showTabFragment();
        }
    }
}
