package com.valravel.mspredictor.ui.fragment.leagues;

import c.b.a.f_2;
import c.b.a.i_2;
import c.b.a.m.a_2;

import com.valravel.mspredictor.league.manage.LeagueHomePresenter;

import java.util.ArrayList;
import java.util.List;

public class MainLeaguesFragmentPresenterBinder extends i_2<MainLeaguesFragment> {

    public class PresenterBinding extends a_2<MainLeaguesFragment> {

        public PresenterBinding() {
            super("presenter", null, LeagueHomePresenter.class);
        }

        @Override
        public f_2<?> d(MainLeaguesFragment mvpView) {
            return new LeagueHomePresenter();
        }

        @Override
        public void a(MainLeaguesFragment mvpView, f_2 presenter) {
            mvpView.presenter = (LeagueHomePresenter) presenter;
        }
    }

    @Override
    public List<a_2<MainLeaguesFragment>> a() {
        List<a_2<MainLeaguesFragment>> presenterBindingList = new ArrayList<>(1);
        presenterBindingList.add(new PresenterBinding());
        return presenterBindingList;
    }
}
