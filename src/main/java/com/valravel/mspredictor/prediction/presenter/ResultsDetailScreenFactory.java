/*
 * Moxy view state provider that creates a new PredictionViewState each time getViewState is
 * called, so callers never share one instance.
 */
package com.valravel.mspredictor.prediction.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.view.races.PredictionViewState;

public class ResultsDetailScreenFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new PredictionViewState();
    }
}
