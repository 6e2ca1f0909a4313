package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies LeagueFragment with one binding for its presenter field. A new list is built on every
 * call.
 */
public class LeaguePresenterBinder extends c.b.a.i_2<LeagueFragment> {

    @Override
    public List<c.b.a.m.a_2<LeagueFragment>> a() {
        List<c.b.a.m.a_2<LeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new LeaguePresenterBinding());
        return bindings;
    }

    /**
     * Inner, not static, so each binding keeps a reference to its enclosing binder.
     */
    public class LeaguePresenterBinding extends c.b.a.m.a_2<LeagueFragment> {
        public LeaguePresenterBinding() {
            super("presenter", null, LeagueDetailsPresenter.class);
        }

        @Override
        public void a(LeagueFragment target, c.b.a.f_2 boundPresenter) {
            // Throws ClassCastException unless the presenter is a LeagueDetailsPresenter.
            target.presenter = (LeagueDetailsPresenter)boundPresenter;
        }

        @Override
        public c.b.a.f_2<?> d(LeagueFragment target) {
            // A new presenter on every call; the target is ignored.
            return new LeagueDetailsPresenter();
        }
    }
}
