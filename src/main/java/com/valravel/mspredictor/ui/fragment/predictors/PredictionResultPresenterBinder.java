/*
 * Lets the MVP library fill PredictionResultFragment's presenter field. getPresenterFields returns
 * one binding, registered under the name "presenter" for PredictionResultPresenter. That binding
 * creates a new PredictionResultPresenter on request and assigns a given presenter, after a cast,
 * to the fragment.
 */
package com.valravel.mspredictor.ui.fragment.predictors;

import com.valravel.mspredictor.prediction.presenter.PredictionResultPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies PredictionResultFragment with one binding for its presenter field.
 */
public class PredictionResultPresenterBinder extends com.arellomobile.mvp.PresenterBinder<PredictionResultFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PredictionResultFragment>> getPresenterFields() {
        // Capacity of one matches the single binding added.
        List<com.arellomobile.mvp.presenter.PresenterField<PredictionResultFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PredictionResultPresenterBinding());
        return bindings;
    }

    public class PredictionResultPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<PredictionResultFragment> {
        public PredictionResultPresenterBinding() {
            super("presenter", null, PredictionResultPresenter.class);
        }

        @Override
        public void bind(PredictionResultFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            target.presenter = (PredictionResultPresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(PredictionResultFragment target) {
            // Each call builds a new PredictionResultPresenter; the target fragment is not
            // consulted.
            return new PredictionResultPresenter();
        }
    }
}
