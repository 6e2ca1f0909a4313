package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies ManageLeagueFragment with one binding for its presenter field. getPresenterFields() builds a new
 * one-element list on every call.
 */
public class ManageLeaguePresenterBinder extends com.arellomobile.mvp.PresenterBinder<ManageLeagueFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ManageLeagueFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ManageLeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new com.valravel.mspredictor.ui.fragment.leagues.ManageLeaguePresenterBinder.ManageLeaguePresenterBinding());
        return bindings;
    }

    /**
     * Inner, not static, so each binding keeps a reference to the binder that created it.
     */
    public class ManageLeaguePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ManageLeagueFragment> {
        public ManageLeaguePresenterBinding() {
            // The class passed here must match the cast in bind(target, boundPresenter).
            super("presenter", null, LeagueSettingsPresenter.class);
        }

        @Override
        public void bind(ManageLeagueFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // Throws ClassCastException for any presenter that is not a LeagueSettingsPresenter.
            target.presenter = (LeagueSettingsPresenter)boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ManageLeagueFragment target) {
            // Returns a fresh presenter on every call and never reads the target.
            return new LeagueSettingsPresenter();
        }
    }
}
