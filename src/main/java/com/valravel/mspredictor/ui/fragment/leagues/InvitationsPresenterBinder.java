package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.di.main.LeagueInvitationsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies InvitationsFragment with one binding for its presenter field. A new list is built on
 * each call.
 */
public class InvitationsPresenterBinder extends c.b.a.i_2<InvitationsFragment> {

    @Override
    public List<c.b.a.m.a_2<InvitationsFragment>> a() {
        List<c.b.a.m.a_2<InvitationsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new InvitationsPresenterBinding());
        return bindings;
    }

    /**
     * Inner, not static, so each binding keeps a reference to its enclosing binder.
     */
    public class InvitationsPresenterBinding extends c.b.a.m.a_2<InvitationsFragment> {
        public InvitationsPresenterBinding() {
			super("presenter", null, LeagueInvitationsPresenter.class);
		}

        @Override
        public void a(InvitationsFragment target, c.b.a.f_2 boundPresenter) {
            // Throws ClassCastException unless the presenter is a LeagueInvitationsPresenter.
            target.presenter = (LeagueInvitationsPresenter)boundPresenter;
        }

        @Override
        public c.b.a.f_2<?> d(InvitationsFragment target) {
            // Returns a new presenter on each call; the target is ignored.
            return new LeagueInvitationsPresenter();
        }
    }
}
