/*
 * Supplies the single presenter field for the standings fragment: getPresenterFields returns one
 * StandingsPresenterField, which builds a StandingsPresenter on request and assigns a given
 * presenter to the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.races.standings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.valravel.mspredictor.presentation.presenter.races.detail.StandingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link StandingsFragment} and injects it into the fragment.
 */


public class StandingsPresenterBinder extends PresenterBinder<StandingsFragment> {

    @Override
    public List<PresenterField<StandingsFragment>> getPresenterFields() {

        List<PresenterField<StandingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new StandingsPresenterBinder.StandingsPresenterField());

        return bindings;
    }

    /**
     * The class passed to super, the cast in bind() and the type built in providePresenter() must
     * all name StandingsPresenter; a mismatch shows up as a ClassCastException in bind().
     */
    public class StandingsPresenterField extends PresenterField<StandingsFragment> {

        public StandingsPresenterField() {
            super("presenter", null, StandingsPresenter.class);
        }

        @Override
        public void bind(StandingsFragment target, MvpPresenter presenter) {
            target.presenter = (StandingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StandingsFragment target) {
            return new StandingsPresenter();
        }
    }
}
