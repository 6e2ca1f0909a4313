/*
 * Moxy view state provider returning a new MainPresenter from every getViewState call, so no two
 * callers share one instance.
 */
package com.valravel.mspredictor.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.presenter2.MainPresenter;

public class MainScreenFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new MainPresenter();
    }
}
