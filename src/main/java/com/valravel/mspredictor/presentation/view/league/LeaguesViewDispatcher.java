package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;

import java.util.List;

/**
 * Implements LeaguesView by wrapping each call in a command object and also calling every view in
 * mViews directly. Every method keeps the same order: mViewCommands.beforeApply(m), then the hasNotView() check, then the loop over mViews,
 * then mViewCommands.afterApply(m).
 */
public class LeaguesViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<LeaguesView>
        implements LeaguesView {


    @Override
    public void navigateToLogin() {
        // The command is built before any view is reached, so it exists even when no view ends up
        // being called.
        NavigateToLoginCommand m = new NavigateToLoginCommand();

        // This runs before the hasNotView() check, so it happens even when the method returns early.
        this.mViewCommands.beforeApply(m);

        // When hasNotView() is true, no view in mViews is called and mViewCommands.afterApply(m) is skipped.
        if (this.hasNotView()) {
            return;
        }

        // If mViews is empty, the loop does nothing, but mViewCommands.afterApply(m) still runs.
        for (LeaguesView s : mViews) {
            s.navigateToLogin();
        }

        // Reached only after every view in mViews has returned. An exception from one view skips this
        // call and any views after it.
        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand m = new ShowPaginationLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesView s : mViews) {
            s.showPaginationLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand m = new ShowErrorCommand(text);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesView s : mViews) {
            s.showError(text);
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand m = new HidePaginationLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesView s : mViews) {
            s.hidePaginationLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand m = new ShowNetworkErrorCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesView s : mViews) {
            s.showNetworkError();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand m = new ShowLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesView s : mViews) {
            s.showLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand m = new HideLoadingCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesView s : mViews) {
            s.hideLoading();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand m = new ShowUnknownErrorCommand();

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesView s : mViews) {
            s.showUnknownError();
        }

        this.mViewCommands.afterApply(m);
    }

    @Override
    public void showLeagues(List<League> list) {
        // The list is kept by reference, not copied here, so later changes to it are seen when the
        // command's apply(...) runs.
        UpdateLeaguesCommand m = new UpdateLeaguesCommand(list);

        this.mViewCommands.beforeApply(m);

        if (this.hasNotView()) {
            return;
        }

        for (LeaguesView s : mViews) {
            s.showLeagues(list);
        }

        this.mViewCommands.afterApply(m);
    }


    /**
     * Each nested command stores the arguments of one call and repeats that same call in apply(...) on
     * the view it is given.
     */
    public class NavigateToLoginCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    public class ShowPaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        public final String message;

        ShowErrorCommand(String text) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // text is stored exactly as given, including null.
            this.message = text;
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.showError(message);
        }
    }

    public class HidePaginationLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowUnknownErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.showUnknownError();
        }
    }

    public class UpdateLeaguesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<LeaguesView> {

        public final List<League> leagues;

        UpdateLeaguesCommand(List<League> leagues) {
            // The tag is "updateLeagues", not the method name showLeagues. This is the only
            // command in this class that passes AddToEndSingleStrategy rather than AddToEndStrategy.
            super("updateLeagues", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.leagues = leagues;
        }

        @Override
        public void apply(LeaguesView mvpView) {
            mvpView.showLeagues(leagues);
        }
    }

}
