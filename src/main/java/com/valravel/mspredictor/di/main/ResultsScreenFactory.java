/*
 * Each getViewState call returns a fresh ProfileViewState as the Moxy view state, so callers never
 * share an instance.
 */
package com.valravel.mspredictor.di.main;

import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.home.ProfileViewState;

public class ResultsScreenFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ProfileViewState();
    }
}
