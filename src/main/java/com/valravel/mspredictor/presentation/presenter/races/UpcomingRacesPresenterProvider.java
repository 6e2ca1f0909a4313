/*
 * Supplies a presenter's view state by returning a new RaceDetailsViewState on each getViewState
 * call, never a shared instance.
 */
package com.valravel.mspredictor.presentation.presenter.races;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.races.RaceDetailsViewState;

public class UpcomingRacesPresenterProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new RaceDetailsViewState();
    }
}
