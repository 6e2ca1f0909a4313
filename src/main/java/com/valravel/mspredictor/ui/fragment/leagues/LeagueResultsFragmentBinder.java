package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueRacesPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding for LeagueResultsFragment, and that binding uses
 * LeagueRacesPresenter.
 */
public class LeagueResultsFragmentBinder extends c.b.a.i_2<LeagueResultsFragment> {

    @Override
    public List<c.b.a.m.a_2<LeagueResultsFragment>> a() {
        List<c.b.a.m.a_2<LeagueResultsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends c.b.a.m.a_2<LeagueResultsFragment> {

        public PresenterBinding() {
            super("presenter", null, LeagueRacesPresenter.class);
        }

        @Override
        public void a(LeagueResultsFragment target, c.b.a.f_2 presenter) {
            // The cast expects a LeagueRacesPresenter; any other type throws ClassCastException.
            target.presenter = (LeagueRacesPresenter) presenter;
        }

        @Override
        public c.b.a.f_2<?> d(LeagueResultsFragment target) {
            return new LeagueRacesPresenter();
        }
    }
}
