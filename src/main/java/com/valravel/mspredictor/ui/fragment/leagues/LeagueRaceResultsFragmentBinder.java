/*
 * Supplies the presenter for LeagueRaceResultsFragment through the Moxy library. One
 * PresenterBinding is listed: providePresenter builds a LeagueMembersPresenter, and bind writes a
 * presenter into the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueMembersPresenter;

import java.util.ArrayList;
import java.util.List;

public class LeagueRaceResultsFragmentBinder extends com.arellomobile.mvp.PresenterBinder<LeagueRaceResultsFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LeagueRaceResultsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LeagueRaceResultsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<LeagueRaceResultsFragment> {

        public PresenterBinding() {
            // Registered under the tag "presenter" with LeagueMembersPresenter as its class, the
            // same type that bind casts to.
            super("presenter", null, LeagueMembersPresenter.class);
        }

        @Override
        public void bind(LeagueRaceResultsFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (LeagueMembersPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(LeagueRaceResultsFragment target) {
            return new LeagueMembersPresenter();
        }
    }
}
