package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.CreateLeaguePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies CreateLeagueFragment with one binding for its presenter field. A new list is built on
 * every call.
 */
public class CreateLeaguePresenterBinder extends c.b.a.i_2<CreateLeagueFragment> {

    @Override
    public List<c.b.a.m.a_2<CreateLeagueFragment>> a() {
        List<c.b.a.m.a_2<CreateLeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new CreateLeaguePresenterBinding());
        return bindings;
    }

    /**
     * Inner, not static, so each binding keeps a reference to its enclosing binder.
     */
    public class CreateLeaguePresenterBinding extends c.b.a.m.a_2<CreateLeagueFragment> {
        public CreateLeaguePresenterBinding() {
            super("presenter", null, CreateLeaguePresenter.class);
        }

        @Override
        public void a(CreateLeagueFragment target, c.b.a.f_2 boundPresenter) {
            // Throws ClassCastException unless the presenter is a CreateLeaguePresenter.
            target.presenter = (CreateLeaguePresenter)boundPresenter;
        }

        @Override
        public c.b.a.f_2<?> d(CreateLeagueFragment target) {
            // A new presenter on every call; the target is not read.
            return new CreateLeaguePresenter();
        }
    }
}
