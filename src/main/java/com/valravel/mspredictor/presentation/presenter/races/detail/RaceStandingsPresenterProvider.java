/*
 * getViewState returns a newly built PaginatedViewState on every call; nothing is cached, so each
 * caller receives separate view state.
 */
package com.valravel.mspredictor.presentation.presenter.races.detail;

import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class RaceStandingsPresenterProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new PaginatedViewState<>();
    }
}
