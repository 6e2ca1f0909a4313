package com.valravel.mspredictor.ui.fragment.races.standings;

import c.b.a.f_2;
import c.b.a.i_2;
import c.b.a.m.a_2;

import com.valravel.mspredictor.presentation.presenter.races.detail.ManufacturersStandingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link StandingsManufacturersFragment} and injects it into the fragment.
 */


public class StandingsManufacturersPresenterBinder extends i_2<StandingsManufacturersFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<a_2<StandingsManufacturersFragment>> a() {

        List<a_2<StandingsManufacturersFragment>> bindings = new ArrayList<>(1);
        bindings.add(new StandingsManufacturersPresenterBinder.StandingsManufacturersPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's presenter field under the tag "_presenter"; the presenter class given
     * here, the cast and the object built in d() must all be ManufacturersStandingsPresenter.
     */
    public class StandingsManufacturersPresenterField extends a_2<StandingsManufacturersFragment> {

        public StandingsManufacturersPresenterField() {
            super("_presenter", null, ManufacturersStandingsPresenter.class);
        }

        @Override
        public void a(StandingsManufacturersFragment target, f_2 presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (ManufacturersStandingsPresenter) presenter;
        }

        @Override
        public f_2<?> d(StandingsManufacturersFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new ManufacturersStandingsPresenter();
        }
    }
}
