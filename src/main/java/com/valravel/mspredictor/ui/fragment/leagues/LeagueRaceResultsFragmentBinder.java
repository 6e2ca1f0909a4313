package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueMembersPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding for LeagueRaceResultsFragment, and that binding uses
 * LeagueMembersPresenter.
 */
public class LeagueRaceResultsFragmentBinder extends c.b.a.i_2<LeagueRaceResultsFragment> {

    @Override
    public List<c.b.a.m.a_2<LeagueRaceResultsFragment>> a() {
        List<c.b.a.m.a_2<LeagueRaceResultsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends c.b.a.m.a_2<LeagueRaceResultsFragment> {

        public PresenterBinding() {
            super("presenter", null, LeagueMembersPresenter.class);
        }

        @Override
        public void a(LeagueRaceResultsFragment target, c.b.a.f_2 presenter) {
            // The cast expects a LeagueMembersPresenter; any other type throws ClassCastException.
            target.presenter = (LeagueMembersPresenter) presenter;
        }

        @Override
        public c.b.a.f_2<?> d(LeagueRaceResultsFragment target) {
            return new LeagueMembersPresenter();
        }
    }
}
