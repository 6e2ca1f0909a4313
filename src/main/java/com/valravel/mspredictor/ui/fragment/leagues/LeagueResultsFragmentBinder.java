/*
 * Connects LeagueResultsFragment to its presenter through the Moxy library. The binder lists one
 * PresenterBinding: its providePresenter creates a LeagueRacesPresenter, and its bind assigns a
 * presenter to the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueRacesPresenter;

import java.util.ArrayList;
import java.util.List;

public class LeagueResultsFragmentBinder extends com.arellomobile.mvp.PresenterBinder<LeagueResultsFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LeagueResultsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LeagueResultsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<LeagueResultsFragment> {

        public PresenterBinding() {
            // The tag "presenter" and the class LeagueRacesPresenter identify the field; the bind
            // cast below uses the same class.
            super("presenter", null, LeagueRacesPresenter.class);
        }

        @Override
        public void bind(LeagueResultsFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (LeagueRacesPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(LeagueResultsFragment target) {
            return new LeagueRacesPresenter();
        }
    }
}
