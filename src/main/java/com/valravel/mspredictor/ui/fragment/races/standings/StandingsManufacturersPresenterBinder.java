package com.valravel.mspredictor.ui.fragment.races.standings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.valravel.mspredictor.presentation.presenter.races.detail.ManufacturersStandingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link StandingsManufacturersFragment} and injects it into the fragment.
 */


public class StandingsManufacturersPresenterBinder extends PresenterBinder<StandingsManufacturersFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<PresenterField<StandingsManufacturersFragment>> getPresenterFields() {

        List<PresenterField<StandingsManufacturersFragment>> bindings = new ArrayList<>(1);
        bindings.add(new StandingsManufacturersPresenterBinder.StandingsManufacturersPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's presenter field under the tag "_presenter"; the presenter class given
     * here, the cast and the object built in providePresenter() must all be ManufacturersStandingsPresenter.
     */
    public class StandingsManufacturersPresenterField extends PresenterField<StandingsManufacturersFragment> {

        public StandingsManufacturersPresenterField() {
            super("_presenter", null, ManufacturersStandingsPresenter.class);
        }

        @Override
        public void bind(StandingsManufacturersFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target._presenter = (ManufacturersStandingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StandingsManufacturersFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new ManufacturersStandingsPresenter();
        }
    }
}
