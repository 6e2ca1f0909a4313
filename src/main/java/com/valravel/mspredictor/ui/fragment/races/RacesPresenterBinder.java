/*
 * Lets the com.arellomobile.mvp library fill RacesFragment's presenter field with a RacePresenter.
 * A new one-entry list is built on each getPresenterFields call. Its binding describes the field
 * as "presenter" with a null tag, builds presenters with RacePresenter's no-argument constructor,
 * and casts and assigns the instance it is handed to target.presenter.
 */
package com.valravel.mspredictor.ui.fragment.races;

import com.valravel.mspredictor.presentation.presenter.races.RacePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies RacesFragment with one binding for its presenter field.
 */
public class RacesPresenterBinder extends com.arellomobile.mvp.PresenterBinder<RacesFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RacesFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RacesFragment>> bindings = new ArrayList<>(1);
        bindings.add(new RacePresenterBinding());
        return bindings;
    }

    public class RacePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<RacesFragment> {
        public RacePresenterBinding() {
            super("presenter", null, RacePresenter.class);
        }

        @Override
        public void bind(RacesFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            target.presenter = (RacePresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(RacesFragment target) {
            return new RacePresenter();
        }
    }
}
