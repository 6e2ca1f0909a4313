/*
 * Lets the com.arellomobile.mvp library fill LastResultsFragment's presenter field.
 * getPresenterFields returns a new one-entry list whose binding describes the field by the name
 * "presenter", a null tag and the LastResultsPresenter class. providePresenter builds a fresh
 * presenter with no arguments, and bind stores whichever instance the library passes back into
 * target.presenter.
 */
package com.valravel.mspredictor.ui.fragment.profile;

import com.valravel.mspredictor.di.main.LastResultsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies LastResultsFragment with one binding for its presenter field.
 */
public class LastResultsPresenterBinder extends com.arellomobile.mvp.PresenterBinder<LastResultsFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LastResultsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LastResultsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new LastResultsPresenterBinding());
        return bindings;
    }

    public class LastResultsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<LastResultsFragment> {
        public LastResultsPresenterBinding() {
            super("presenter", null, LastResultsPresenter.class);
        }

        @Override
        public void bind(LastResultsFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // The cast throws ClassCastException if the library hands over a presenter of any
            // other class.
            target.presenter = (LastResultsPresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(LastResultsFragment target) {
            return new LastResultsPresenter();
        }
    }
}
