/*
 * Each getViewState call returns a new PaginatedViewState as the Moxy view state; the diamond
 * leaves its type argument to inference from the return type.
 */
package com.valravel.mspredictor.di.main;

import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class TabScreenFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new PaginatedViewState<>();
    }
}
