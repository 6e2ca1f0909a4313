/*
 * Supplies a presenter's view state; every getViewState call builds a new RacesViewState, so each
 * caller gets its own command queue.
 */
package com.valravel.mspredictor.presentation.presenter.races;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.races.RacesViewState;

public class RacesPresenterProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new RacesViewState();
    }
}
