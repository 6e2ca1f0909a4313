/*
 * Moxy view state provider that builds a new SplashViewState on every getViewState call, so no two
 * callers share one.
 */
package com.valravel.mspredictor.auth;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.ui.auth.SplashViewState;

public class ScheduleScreenFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new SplashViewState();
    }
}
