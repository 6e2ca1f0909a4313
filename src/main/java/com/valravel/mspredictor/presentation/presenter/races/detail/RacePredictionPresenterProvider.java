/*
 * Each getViewState call creates a new StandingsViewState, so the view state handed out is never
 * reused between callers.
 */
package com.valravel.mspredictor.presentation.presenter.races.detail;

import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.e.c.standings.StandingsViewState;

public class RacePredictionPresenterProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new StandingsViewState();
    }
}
