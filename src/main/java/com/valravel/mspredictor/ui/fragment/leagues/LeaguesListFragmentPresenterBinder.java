package com.valravel.mspredictor.ui.fragment.leagues;

import c.b.a.f_2;
import c.b.a.i_2;
import c.b.a.m.a_2;

import com.valravel.mspredictor.league.manage.LeaguesPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for LeaguesListFragment.
 */
public class LeaguesListFragmentPresenterBinder extends i_2<LeaguesListFragment> {

    public class PresenterBinding extends a_2<LeaguesListFragment> {

        public PresenterBinding() {
            super("presenter", null, LeaguesPresenter.class);
        }

        @Override
        public f_2<?> d(LeaguesListFragment mvpView) {
            return new LeaguesPresenter();
        }

        @Override
        public void a(LeaguesListFragment mvpView, f_2 presenter) {
            mvpView.presenter = (LeaguesPresenter) presenter;
        }
    }

    @Override
    public List<a_2<LeaguesListFragment>> a() {
        // The capacity of 1 matches the one binding added.
        List<a_2<LeaguesListFragment>> presenterBindingList = new ArrayList<>(1);
        presenterBindingList.add(new PresenterBinding());
        return presenterBindingList;
    }
}
