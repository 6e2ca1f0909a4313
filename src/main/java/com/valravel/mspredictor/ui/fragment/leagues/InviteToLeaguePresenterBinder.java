package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.InvitePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies InviteToLeagueFragment with one binding for its presenter field. A new list is built on
 * every call.
 */
public class InviteToLeaguePresenterBinder extends c.b.a.i_2<InviteToLeagueFragment> {

    @Override
    public List<c.b.a.m.a_2<InviteToLeagueFragment>> a() {
        List<c.b.a.m.a_2<InviteToLeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new InviteToLeaguePresenterBinding());
        return bindings;
    }

    /**
     * Inner, not static, so each binding keeps a reference to its enclosing binder.
     */
    public class InviteToLeaguePresenterBinding extends c.b.a.m.a_2<InviteToLeagueFragment> {
        public InviteToLeaguePresenterBinding() {
            super("presenter", null, InvitePresenter.class);
        }

        @Override
        public void a(InviteToLeagueFragment target, c.b.a.f_2 boundPresenter) {
            // Throws ClassCastException unless the presenter is an InvitePresenter.
            target.presenter = (InvitePresenter)boundPresenter;
        }

        @Override
        public c.b.a.f_2<?> d(InviteToLeagueFragment target) {
            // A new presenter on each call; the target is not read.
            return new InvitePresenter();
        }
    }
}
