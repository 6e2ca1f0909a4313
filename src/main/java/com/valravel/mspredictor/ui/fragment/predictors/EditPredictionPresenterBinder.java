/*
 * Lets the MVP library fill EditPredictionFragment's presenter field. getPresenterFields returns
 * one binding, which registers under the name "presenter" with RacePredictionPresenter as its
 * class. providePresenter creates a fresh RacePredictionPresenter, and bind casts the presenter it
 * receives and assigns it to the fragment's field.
 */
package com.valravel.mspredictor.ui.fragment.predictors;

import com.valravel.mspredictor.prediction.presenter.RacePredictionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies EditPredictionFragment with one binding for its presenter field.
 */
public class EditPredictionPresenterBinder extends com.arellomobile.mvp.PresenterBinder<EditPredictionFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<EditPredictionFragment>> getPresenterFields() {
        // Sized for the single binding added on the next line.
        List<com.arellomobile.mvp.presenter.PresenterField<EditPredictionFragment>> bindings = new ArrayList<>(1);
        bindings.add(new RacePredictionPresenterBinding());
        return bindings;
    }

    public class RacePredictionPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<EditPredictionFragment> {
        public RacePredictionPresenterBinding() {
            super("presenter", null, RacePredictionPresenter.class);
        }

        @Override
        public void bind(EditPredictionFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // The cast expects the RacePredictionPresenter type this binding declares; any other
            // presenter type fails with ClassCastException.
            target.presenter = (RacePredictionPresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(EditPredictionFragment target) {
            return new RacePredictionPresenter();
        }
    }
}
