package com.valravel.mspredictor.ui.fragment.races.standings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.valravel.mspredictor.presentation.presenter.races.detail.TeamsStandingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link StandingsTeamsFragment} and injects it into the fragment.
 */


public class StandingsTeamsPresenterBinder extends PresenterBinder<StandingsTeamsFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<PresenterField<StandingsTeamsFragment>> getPresenterFields() {

        List<PresenterField<StandingsTeamsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new StandingsTeamsPresenterBinder.StandingsTeamsPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's presenter field under the tag "_presenter"; the class, the cast and providePresenter()
     * must all agree on TeamsStandingsPresenter.
     */
    public class StandingsTeamsPresenterField extends PresenterField<StandingsTeamsFragment> {

        public StandingsTeamsPresenterField() {
            super("_presenter", null, TeamsStandingsPresenter.class);
        }

        @Override
        public void bind(StandingsTeamsFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target._presenter = (TeamsStandingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StandingsTeamsFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new TeamsStandingsPresenter();
        }
    }
}
