package com.valravel.mspredictor.ui.fragment.races.standings;

import c.b.a.f_2;
import c.b.a.i_2;
import c.b.a.m.a_2;

import com.valravel.mspredictor.presentation.presenter.races.detail.TeamsStandingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link StandingsTeamsFragment} and injects it into the fragment.
 */


public class StandingsTeamsPresenterBinder extends i_2<StandingsTeamsFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<a_2<StandingsTeamsFragment>> a() {

        List<a_2<StandingsTeamsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new StandingsTeamsPresenterBinder.StandingsTeamsPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's presenter field under the tag "_presenter"; the class, the cast and d()
     * must all agree on TeamsStandingsPresenter.
     */
    public class StandingsTeamsPresenterField extends a_2<StandingsTeamsFragment> {

        public StandingsTeamsPresenterField() {
            super("_presenter", null, TeamsStandingsPresenter.class);
        }

        @Override
        public void a(StandingsTeamsFragment target, f_2 presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (TeamsStandingsPresenter) presenter;
        }

        @Override
        public f_2<?> d(StandingsTeamsFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new TeamsStandingsPresenter();
        }
    }
}
