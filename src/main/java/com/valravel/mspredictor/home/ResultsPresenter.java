/*
 * Keeps Moxy's view state for the results screen in the same shape as HomePresenter: each
 * ResultsView method builds a nested command from its arguments, hands it to the inherited
 * mViewCommands queue and calls the same method on each view in mViews. Because all its commands
 * use AddToEndStrategy, no call replaces or removes an earlier entry: every call stays queued and
 * a view attaching later replays the whole history in call order. Only showError and
 * updateResultsList carry arguments, kept in the public final fields message and results.
 */
package com.valravel.mspredictor.home;

import com.valravel.domain.model.races.Race;

import java.util.Iterator;
import java.util.List;

/**
 * Each ResultsView call is wrapped in a command object and also forwarded to every view in mViews. Only
 * updateResultsList is declared in ResultsView, so the login, loading and error methods come
 * through LoadingView.
 */
public class ResultsPresenter extends com.arellomobile.mvp.viewstate.MvpViewState<ResultsView> implements ResultsView {
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        // The command reaches mViewCommands.beforeApply before the hasNotView() check, so mViewCommands.beforeApply receives it even when no view is
        // called.
        this.mViewCommands.beforeApply(command);
        // When hasNotView() returns true, the method stops here: no view in mViews is called and mViewCommands.afterApply never sees
        // this command.
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        // The loop reads mViews through an explicit Iterator and never removes from it; a view
        // throwing here stops the remaining views and leaves afterApply uncalled.
        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.navigateToLogin();
        }

        // mViewCommands.afterApply gets the command only after every view in mViews has been called with the same arguments.
        this.mViewCommands.afterApply(command);
    }

    /**
     * Paired with hidePaginationLoading; both append, so a view attached later replays show then
     * hide in the order the calls happened.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showPaginationLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * age holds the error text; it is forwarded to views as is and stored as
     * ShowErrorCommand.message, with no null check.
     */
    @Override
    public void showError(String age) {
        ShowErrorCommand command = new ShowErrorCommand(age);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showError(age);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.hidePaginationLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Every refresh adds one more entry under AddToEndStrategy: after updates with lists A, B and
     * C, a newly attached view gets updateResultsList three times and ends showing C.
     */
    @Override
    public void updateResultsList(List<Race> results) {
        // The command keeps this list reference without copying it, so changes made to the list
        // later show up in any later apply(...) call.
        UpdateResultsListCommand command = new UpdateResultsListCommand(results);
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.updateResultsList(results);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showNetworkError();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * showLoading and hideLoading queue separately, so a sequence show, hide leaves two entries
     * and a late view ends with loading hidden.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Carries no data, so every call queues an identical entry; three unknown errors replay as
     * three showUnknownError calls.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator<ResultsView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showUnknownError();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Each nested command stands for one view method. apply(view) calls that method with the values
     * captured when the command was built, and the string given to super is that method's name.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        NavigateToLoginCommand() {
            // Every ResultsView command passes AddToEndStrategy here. HomePresenter gives its navigation
            // commands SkipStrategy instead, so pick the class deliberately when adding a command.
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultsView view) {
            view.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultsView view) {
            view.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultsView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        /**
         * Stores the text given to showError; public and final, so readable from the queue but
         * fixed once built.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ResultsView view) {
            view.showError(this.message);
        }
    }

    /**
     * Even with no fields, a new command object is built per call, so each call becomes its own
     * queue entry.
     */
    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultsView view) {
            view.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultsView view) {
            view.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultsView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ResultsView view) {
            view.showLoading();
        }
    }

    /**
     * results may be empty or null; the command stores and replays it untouched, leaving any
     * handling to ResultsView implementations.
     */
    public class UpdateResultsListCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ResultsView> {
        public final List<Race> results;

        UpdateResultsListCommand(List<Race> results) {
            super("updateResultsList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.results = results;
        }

        /**
         * The presenter methods above call views directly, so apply(view) is used by the command
         * queue when it replays this entry, not during the original call.
         */
        @Override
        public void apply(ResultsView view) {
            view.updateResultsList(this.results);
        }
    }
}
