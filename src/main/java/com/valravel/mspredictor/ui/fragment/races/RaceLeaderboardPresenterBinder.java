/*
 * Lets the com.arellomobile.mvp library fill RaceLeaderboardFragment's _presenter field with a
 * LeaderboardPresenter. getPresenterFields returns a fresh list holding one binding, which
 * describes the field as "presenter" with a null tag and the LeaderboardPresenter class.
 */
package com.valravel.mspredictor.ui.fragment.races;

import com.valravel.mspredictor.presentation.presenter.races.LeaderboardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies RaceLeaderboardFragment with one binding for its presenter field.
 */
public class RaceLeaderboardPresenterBinder extends com.arellomobile.mvp.PresenterBinder<RaceLeaderboardFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RaceLeaderboardFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RaceLeaderboardFragment>> bindings = new ArrayList<>(1);
        bindings.add(new LeaderboardPresenterBinding());
        return bindings;
    }

    public class LeaderboardPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<RaceLeaderboardFragment> {
        public LeaderboardPresenterBinding() {
            super("presenter", null, LeaderboardPresenter.class);
        }

        @Override
        public void bind(RaceLeaderboardFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // Writes _presenter directly rather than by the "presenter" name. The cast fails with
            // ClassCastException for any other presenter type.
            target._presenter = (LeaderboardPresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(RaceLeaderboardFragment target) {
            // Uses the no-argument constructor and does not read the fragment passed in.
            return new LeaderboardPresenter();
        }
    }
}
