package com.valravel.mspredictor.ui.fragment.races.standings;

import c.b.a.f_2;
import c.b.a.i_2;
import c.b.a.m.a_2;

import com.valravel.mspredictor.presentation.presenter.races.detail.StandingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link StandingsFragment} and injects it into the fragment.
 */


public class StandingsPresenterBinder extends i_2<StandingsFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<a_2<StandingsFragment>> a() {

        List<a_2<StandingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new StandingsPresenterBinder.StandingsPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's presenter field under the tag "presenter" to a StandingsPresenter.
     */
    public class StandingsPresenterField extends a_2<StandingsFragment> {

        public StandingsPresenterField() {
            super("presenter", null, StandingsPresenter.class);
        }

        @Override
        public void a(StandingsFragment target, f_2 presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (StandingsPresenter) presenter;
        }

        @Override
        public f_2<?> d(StandingsFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new StandingsPresenter();
        }
    }
}
