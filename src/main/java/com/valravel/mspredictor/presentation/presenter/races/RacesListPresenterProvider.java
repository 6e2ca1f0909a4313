/*
 * Supplies a presenter's view state: each getViewState call returns a new PaginatedViewState, so
 * no two callers share queued commands.
 */
package com.valravel.mspredictor.presentation.presenter.races;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class RacesListPresenterProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new PaginatedViewState<>();
    }
}
