/*
 * Hands out view state: getViewState builds a new PaginatedViewState each time it is called, so
 * callers never share one.
 */
package com.valravel.mspredictor.presentation.presenter.races.detail;

import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class RaceResultsPresenterProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new PaginatedViewState<>();
    }
}
