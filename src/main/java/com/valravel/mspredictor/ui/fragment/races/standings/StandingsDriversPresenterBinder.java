/*
 * Gives the framework one presenter field for the drivers standings fragment: getPresenterFields
 * wraps a single DriversPresenterField, whose providePresenter builds a new
 * DriversStandingsPresenter and whose bind stores a presenter in the fragment's _presenter field.
 */
package com.valravel.mspredictor.ui.fragment.races.standings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.valravel.mspredictor.presentation.presenter.races.detail.DriversStandingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link StandingsDriversFragment} and injects it into the fragment.
 */


public class StandingsDriversPresenterBinder extends PresenterBinder<StandingsDriversFragment> {

    @Override
    public List<PresenterField<StandingsDriversFragment>> getPresenterFields() {

        // Sized for exactly one binding; a second presenter field on the fragment would need
        // another entry here.
        List<PresenterField<StandingsDriversFragment>> bindings = new ArrayList<>(1);
        bindings.add(new StandingsDriversPresenterBinder.DriversPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's presenter field under the tag "_presenter"; the cast in bind() must match
     * DriversStandingsPresenter.
     */
    public class DriversPresenterField extends PresenterField<StandingsDriversFragment> {

        public DriversPresenterField() {
            super("_presenter", null, DriversStandingsPresenter.class);
        }

        @Override
        public void bind(StandingsDriversFragment target, MvpPresenter presenter) {
            target._presenter = (DriversStandingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StandingsDriversFragment target) {
            // Reads nothing from the target, so each call yields a fresh presenter built with no
            // arguments.
            return new DriversStandingsPresenter();
        }
    }
}
