package com.valravel.mspredictor.view.pagination;

import java.util.List;

/**
 * Every view call here follows the same steps: wrap the call and its arguments in a command, hand
 * it to f.b, return early if w() is true, otherwise call each view in g directly, then hand the
 * same command to f.a. New methods should keep this order.
 */
public class PaginatedViewState<T> extends c.b.a.n.a_2<PaginatedView<T>>
        implements PaginatedView<T> {
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        f.b(command);
        // When w() is true, the views in g are not called and f.a is skipped, but f.b has already
        // received the command.
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.navigateToLogin();
        }
        // This is reached only after every view in g has returned. An exception from any view
        // leaves f.a uncalled for this command.
        f.a(command);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.showPaginationLoading();
        }
        f.a(command);
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        f.b(command);
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.showError(text);
        }
        f.a(command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.hidePaginationLoading();
        }
        f.a(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.showNetworkError();
        }
        f.a(command);
    }

    @Override
    public void updateItems(List<? extends T> items) {
        // The command stores the list reference as given, so later changes the caller makes to
        // that list are visible whenever the command's a runs.
        UpdateItemsCommand command = new UpdateItemsCommand(items);
        f.b(command);
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.updateItems(items);
        }
        f.a(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.showLoading();
        }
        f.a(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.hideLoading();
        }
        f.a(command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (PaginatedView<T> v : g) {
            v.showUnknownError();
        }
        f.a(command);
    }

    /**
     * Each command keeps its arguments in final fields, and its a method repeats the original call
     * on whatever view it is given. The string passed to super is the method name, followed by a
     * class literal.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.showNetworkError();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", c.b.a.n.d.b_2.class);
            this.text = text;
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.showError(text);
        }
    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.hideLoading();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.showLoading();
        }
    }

    public class UpdateItemsCommand extends c.b.a.n.b_2<PaginatedView<T>> {
        public final List<? extends T> items;

        UpdateItemsCommand(List<? extends T> items) {
            // updateItems is the only command in this class passed a_2. Every other command here
            // is passed b_2.
            super("updateItems", c.b.a.n.d.a_2.class);
            this.items = items;
        }

        @Override
        public void a(PaginatedView<T> v) {
            v.updateItems(items);
        }
    }
}
