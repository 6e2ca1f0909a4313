/*
 * Tells the MVP library how to give MainLeaguesFragment its presenter. getPresenterFields returns
 * one binding. The library asks that binding for a new LeagueHomePresenter, then hands a presenter
 * back to bind, which assigns it to the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.valravel.mspredictor.league.manage.LeagueHomePresenter;

import java.util.ArrayList;
import java.util.List;

public class MainLeaguesFragmentPresenterBinder extends PresenterBinder<MainLeaguesFragment> {

    public class PresenterBinding extends PresenterField<MainLeaguesFragment> {

        public PresenterBinding() {
            // Registers the binding under the fragment field name "presenter" with
            // LeagueHomePresenter as its type; the middle argument is null.
            super("presenter", null, LeagueHomePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MainLeaguesFragment mvpView) {
            // The view argument is ignored; every call builds a new presenter with no arguments.
            return new LeagueHomePresenter();
        }

        @Override
        public void bind(MainLeaguesFragment mvpView, MvpPresenter presenter) {
            // Writes straight into the fragment's field, so that field must be visible from this
            // package. A presenter of another type fails the cast.
            mvpView.presenter = (LeagueHomePresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<MainLeaguesFragment>> getPresenterFields() {
        // The list has exactly one entry because the fragment has a single presenter field.
        List<PresenterField<MainLeaguesFragment>> presenterBindingList = new ArrayList<>(1);
        presenterBindingList.add(new PresenterBinding());
        return presenterBindingList;
    }
}
