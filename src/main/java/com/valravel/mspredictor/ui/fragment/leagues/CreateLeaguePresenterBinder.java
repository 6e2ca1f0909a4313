/*
 * Tells the MVP library how to fill CreateLeagueFragment's presenter field. getPresenterFields
 * returns a single binding. Its providePresenter makes a new CreateLeaguePresenter, and its bind
 * casts the presenter it is handed and stores it in the fragment.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.CreateLeaguePresenter;

import java.util.ArrayList;
import java.util.List;

public class CreateLeaguePresenterBinder extends com.arellomobile.mvp.PresenterBinder<CreateLeagueFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<CreateLeagueFragment>> getPresenterFields() {
        // A fresh one-element list is built on each call.
        List<com.arellomobile.mvp.presenter.PresenterField<CreateLeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new CreateLeaguePresenterBinding());
        return bindings;
    }

    public class CreateLeaguePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<CreateLeagueFragment> {
        public CreateLeaguePresenterBinding() {
            // Tag "presenter", no presenter id, and the presenter class; the class must agree with
            // the cast in bind.
            super("presenter", null, CreateLeaguePresenter.class);
        }

        @Override
        public void bind(CreateLeagueFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // Throws ClassCastException if handed a presenter of another type.
            target.presenter = (CreateLeaguePresenter)boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(CreateLeagueFragment target) {
            return new CreateLeaguePresenter();
        }
    }
}
