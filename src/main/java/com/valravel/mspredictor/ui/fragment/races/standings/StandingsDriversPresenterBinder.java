package com.valravel.mspredictor.ui.fragment.races.standings;

import c.b.a.f_2;
import c.b.a.i_2;
import c.b.a.m.a_2;

import com.valravel.mspredictor.presentation.presenter.races.detail.DriversStandingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link StandingsDriversFragment} and injects it into the fragment.
 */


public class StandingsDriversPresenterBinder extends i_2<StandingsDriversFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<a_2<StandingsDriversFragment>> a() {

        List<a_2<StandingsDriversFragment>> bindings = new ArrayList<>(1);
        bindings.add(new StandingsDriversPresenterBinder.DriversPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's presenter field under the tag "_presenter"; the cast in a() must match
     * DriversStandingsPresenter.
     */
    public class DriversPresenterField extends a_2<StandingsDriversFragment> {

        public DriversPresenterField() {
            super("_presenter", null, DriversStandingsPresenter.class);
        }

        @Override
        public void a(StandingsDriversFragment target, f_2 presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (DriversStandingsPresenter) presenter;
        }

        @Override
        public f_2<?> d(StandingsDriversFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new DriversStandingsPresenter();
        }
    }
}
