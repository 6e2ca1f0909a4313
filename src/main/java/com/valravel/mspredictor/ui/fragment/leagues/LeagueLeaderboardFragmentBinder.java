package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueLeaderboardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding for LeagueLeaderboardFragment.
 */
public class LeagueLeaderboardFragmentBinder extends c.b.a.i_2<LeagueLeaderboardFragment> {

    @Override
    public List<c.b.a.m.a_2<LeagueLeaderboardFragment>> a() {
        List<c.b.a.m.a_2<LeagueLeaderboardFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends c.b.a.m.a_2<LeagueLeaderboardFragment> {

        public PresenterBinding() {
            super("_presenter", null, LeagueLeaderboardPresenter.class);
        }

        @Override
        public void a(LeagueLeaderboardFragment target, c.b.a.f_2 presenter) {
            // The cast expects a LeagueLeaderboardPresenter; any other type throws
            // ClassCastException.
            target.presenter = (LeagueLeaderboardPresenter) presenter;
        }

        @Override
        public c.b.a.f_2<?> d(LeagueLeaderboardFragment target) {
            // A fresh presenter is created on every call, and no reference is kept.
            return new LeagueLeaderboardPresenter();
        }
    }
}
