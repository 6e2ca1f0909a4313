package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies ManageLeagueFragment with one binding for its presenter field. a() builds a new
 * one-element list on every call.
 */
public class ManageLeaguePresenterBinder extends c.b.a.i_2<ManageLeagueFragment> {

    @Override
    public List<c.b.a.m.a_2<ManageLeagueFragment>> a() {
        List<c.b.a.m.a_2<ManageLeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new com.valravel.mspredictor.ui.fragment.leagues.ManageLeaguePresenterBinder.ManageLeaguePresenterBinding());
        return bindings;
    }

    /**
     * Inner, not static, so each binding keeps a reference to the binder that created it.
     */
    public class ManageLeaguePresenterBinding extends c.b.a.m.a_2<ManageLeagueFragment> {
        public ManageLeaguePresenterBinding() {
            // The class passed here must match the cast in a(target, boundPresenter).
            super("presenter", null, LeagueSettingsPresenter.class);
        }

        @Override
        public void a(ManageLeagueFragment target, c.b.a.f_2 boundPresenter) {
            // Throws ClassCastException for any presenter that is not a LeagueSettingsPresenter.
            target.presenter = (LeagueSettingsPresenter)boundPresenter;
        }

        @Override
        public c.b.a.f_2<?> d(ManageLeagueFragment target) {
            // Returns a fresh presenter on every call and never reads the target.
            return new LeagueSettingsPresenter();
        }
    }
}
