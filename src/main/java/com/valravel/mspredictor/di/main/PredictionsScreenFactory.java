/*
 * Each getViewState call returns a new HomePresenter as the Moxy view state; the declared return
 * type requires it to be an MvpViewState.
 */
package com.valravel.mspredictor.di.main;

import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.home.HomePresenter;

public class PredictionsScreenFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new HomePresenter();
    }
}
