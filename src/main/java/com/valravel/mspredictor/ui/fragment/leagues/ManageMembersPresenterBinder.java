package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.presentation.presenter.leagues.LeagueMembersPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies ManageMembersFragment with one binding for its presenter field. A new list is built on
 * every call.
 */
public class ManageMembersPresenterBinder extends c.b.a.i_2<ManageMembersFragment> {

    @Override
    public List<c.b.a.m.a_2<ManageMembersFragment>> a() {
        List<c.b.a.m.a_2<ManageMembersFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ManageMembersPresenterBinding());
        return bindings;
    }

    /**
     * Inner, not static, so each binding keeps a reference to its enclosing binder.
     */
    public class ManageMembersPresenterBinding extends c.b.a.m.a_2<ManageMembersFragment> {
        public ManageMembersPresenterBinding() {
            super("presenter", null, LeagueMembersPresenter.class);
        }

        @Override
        public void a(ManageMembersFragment target, c.b.a.f_2 boundPresenter) {
            // Throws ClassCastException unless the presenter is a LeagueMembersPresenter.
            target.presenter = (LeagueMembersPresenter)boundPresenter;
        }

        @Override
        public c.b.a.f_2<?> d(ManageMembersFragment target) {
            // A fresh presenter on every call; the target is not read.
            return new LeagueMembersPresenter();
        }
    }
}
