/*
 * Lets the com.arellomobile.mvp library supply SeriesLeaderboardFragment with a
 * SeriesLeaderboardPresenter. getPresenterFields builds a new one-element list on each call. Its
 * binding describes the field as "presenter" with a null tag, creates presenters with the
 * no-argument constructor, and writes the instance it receives into the fragment's _presenter
 * field.
 */
package com.valravel.mspredictor.ui.fragment.profile;

import com.valravel.mspredictor.di.main.SeriesLeaderboardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies SeriesLeaderboardFragment with one binding for its presenter field.
 */
public class SeriesLeaderboardPresenterBinder extends com.arellomobile.mvp.PresenterBinder<SeriesLeaderboardFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SeriesLeaderboardFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SeriesLeaderboardFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SeriesLeaderboardPresenterBinding());
        return bindings;
    }

    public class SeriesLeaderboardPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SeriesLeaderboardFragment> {
        public SeriesLeaderboardPresenterBinding() {
            super("presenter", null, SeriesLeaderboardPresenter.class);
        }

        @Override
        public void bind(SeriesLeaderboardFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // A direct assignment, so _presenter is set without any lookup by the "presenter" name
            // passed to the super constructor.
            target._presenter = (SeriesLeaderboardPresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(SeriesLeaderboardFragment target) {
            return new SeriesLeaderboardPresenter();
        }
    }
}
