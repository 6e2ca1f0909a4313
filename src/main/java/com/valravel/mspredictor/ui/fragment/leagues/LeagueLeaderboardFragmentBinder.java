/*
 * Tells the Moxy MVP library how to supply and attach the presenter of LeagueLeaderboardFragment.
 * getPresenterFields returns one PresenterBinding. Its providePresenter creates a
 * LeagueLeaderboardPresenter, and its bind stores a presenter in the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueLeaderboardPresenter;

import java.util.ArrayList;
import java.util.List;

public class LeagueLeaderboardFragmentBinder extends com.arellomobile.mvp.PresenterBinder<LeagueLeaderboardFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LeagueLeaderboardFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LeagueLeaderboardFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<LeagueLeaderboardFragment> {

        public PresenterBinding() {
            // The tag "_presenter", a null and the presenter class are handed to the base field
            // description.
            super("_presenter", null, LeagueLeaderboardPresenter.class);
        }

        @Override
        public void bind(LeagueLeaderboardFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast succeeds only when the presenter passed in is a LeagueLeaderboardPresenter.
            target.presenter = (LeagueLeaderboardPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(LeagueLeaderboardFragment target) {
            return new LeagueLeaderboardPresenter();
        }
    }
}
