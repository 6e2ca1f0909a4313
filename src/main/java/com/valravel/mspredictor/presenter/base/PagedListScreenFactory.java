/*
 * Moxy view state provider returning a new PaginatedViewState, with its type argument inferred, on
 * every getViewState call, so no instance is shared.
 */
package com.valravel.mspredictor.presenter.base;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class PagedListScreenFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new PaginatedViewState<>();
    }
}
