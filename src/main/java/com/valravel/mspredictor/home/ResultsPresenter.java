package com.valravel.mspredictor.home;

import com.valravel.domain.model.races.Race;

import java.util.Iterator;
import java.util.List;

/**
 * Each ResultsView call is wrapped in a command object and also forwarded to every view in g. Only
 * updateResultsList is declared in ResultsView, so the login, loading and error methods come
 * through LoadingView.
 */
public class ResultsPresenter extends c.b.a.n.a_2<ResultsView> implements ResultsView {
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        // The command reaches f.b before the w() check, so f.b receives it even when no view is
        // called.
        this.f.b(command);
        // When w() returns true, the method stops here: no view in g is called and f.a never sees
        // this command.
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.navigateToLogin();
        }

        // f.a gets the command only after every view in g has been called with the same arguments.
        this.f.a(command);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showPaginationLoading();
        }

        this.f.a(command);
    }

    @Override
    public void showError(String age) {
        ShowErrorCommand command = new ShowErrorCommand(age);
        this.f.b(command);
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showError(age);
        }

        this.f.a(command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.hidePaginationLoading();
        }

        this.f.a(command);
    }

    @Override
    public void updateResultsList(List<Race> results) {
        // The command keeps this list reference without copying it, so changes made to the list
        // later show up in any later a(...) call.
        UpdateResultsListCommand command = new UpdateResultsListCommand(results);
        this.f.b(command);
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.updateResultsList(results);
        }

        this.f.a(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showNetworkError();
        }

        this.f.a(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showLoading();
        }

        this.f.a(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.hideLoading();
        }

        this.f.a(command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        this.f.b(command);
        if (this.w()) return;
        Iterator<ResultsView> iterator = this.g.iterator();

        while (iterator.hasNext()) {
            ResultsView viewCommand = iterator.next();
            viewCommand.showUnknownError();
        }

        this.f.a(command);
    }

    /**
     * Each nested command stands for one view method. a(view) calls that method with the values
     * captured when the command was built, and the string given to super is that method's name.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<ResultsView> {
        NavigateToLoginCommand() {
            // Every ResultsView command passes d.b_2 here. HomePresenter gives its navigation
            // commands d.d_2 instead, so pick the class deliberately when adding a command.
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ResultsView view) {
            view.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<ResultsView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ResultsView view) {
            view.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<ResultsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ResultsView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<ResultsView> {
        /**
         * Stored as given, with no null or empty check.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(ResultsView view) {
            view.showError(this.message);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<ResultsView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ResultsView view) {
            view.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<ResultsView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ResultsView view) {
            view.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<ResultsView> {
        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ResultsView view) {
            view.hideLoading();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<ResultsView> {
        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(ResultsView view) {
            view.showLoading();
        }
    }

    public class UpdateResultsListCommand extends c.b.a.n.b_2<ResultsView> {
        public final List<Race> results;

        UpdateResultsListCommand(List<Race> results) {
            super("updateResultsList", c.b.a.n.d.b_2.class);
            this.results = results;
        }

        @Override
        public void a(ResultsView view) {
            view.updateResultsList(this.results);
        }
    }
}
