package com.valravel.mspredictor.view.pagination;

import java.util.List;

/**
 * Every view call here follows the same steps: wrap the call and its arguments in a command, hand
 * it to mViewCommands.beforeApply, return early if hasNotView() is true, otherwise call each view in mViews directly, then hand the
 * same command to mViewCommands.afterApply. New methods should keep this order.
 */
public class PaginatedViewState<T> extends com.arellomobile.mvp.viewstate.MvpViewState<PaginatedView<T>>
        implements PaginatedView<T> {
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        mViewCommands.beforeApply(command);
        // When hasNotView() is true, the views in mViews are not called and mViewCommands.afterApply is skipped, but mViewCommands.beforeApply has already
        // received the command.
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.navigateToLogin();
        }
        // This is reached only after every view in mViews has returned. An exception from any view
        // leaves mViewCommands.afterApply uncalled for this command.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.showPaginationLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.showError(text);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.hidePaginationLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.showNetworkError();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void updateItems(List<? extends T> items) {
        // The command stores the list reference as given, so later changes the caller makes to
        // that list are visible whenever the command's apply runs.
        UpdateItemsCommand command = new UpdateItemsCommand(items);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.updateItems(items);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.showLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.hideLoading();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PaginatedView<T> v : mViews) {
            v.showUnknownError();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Each command keeps its arguments in final fields, and its apply method repeats the original call
     * on whatever view it is given. The string passed to super is the method name, followed by a
     * class literal.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.showNetworkError();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.showError(text);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.showLoading();
        }
    }

    public class UpdateItemsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PaginatedView<T>> {
        public final List<? extends T> items;

        UpdateItemsCommand(List<? extends T> items) {
            // updateItems is the only command in this class passed AddToEndSingleStrategy. Every other command here
            // is passed AddToEndStrategy.
            super("updateItems", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(PaginatedView<T> v) {
            v.updateItems(items);
        }
    }
}
