/*
 * Binds LeagueFragment's presenter field to a LeagueDetailsPresenter through the MVP library.
 * getPresenterFields returns one binding. Its providePresenter makes a new presenter, and its bind
 * stores the presenter it is given in the fragment.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class LeaguePresenterBinder extends com.arellomobile.mvp.PresenterBinder<LeagueFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LeagueFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new LeaguePresenterBinding());
        return bindings;
    }

    public class LeaguePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<LeagueFragment> {
        public LeaguePresenterBinding() {
            // Tag "presenter", no id, and LeagueDetailsPresenter as the class, which must agree
            // with the cast in bind.
            super("presenter", null, LeagueDetailsPresenter.class);
        }

        @Override
        public void bind(LeagueFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // A presenter of another type makes this cast throw ClassCastException.
            target.presenter = (LeagueDetailsPresenter)boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(LeagueFragment target) {
            return new LeagueDetailsPresenter();
        }
    }
}
