/*
 * Tells the MVP library how to give LeaguesListFragment its presenter. getPresenterFields returns
 * one binding. The library asks that binding for a new LeaguesPresenter, then hands a presenter
 * back to bind, which assigns it to the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.valravel.mspredictor.league.manage.LeaguesPresenter;

import java.util.ArrayList;
import java.util.List;

public class LeaguesListFragmentPresenterBinder extends PresenterBinder<LeaguesListFragment> {

    public class PresenterBinding extends PresenterField<LeaguesListFragment> {

        public PresenterBinding() {
            // Registers the binding under the fragment field name "presenter" with
            // LeaguesPresenter as its type; the middle argument is null.
            super("presenter", null, LeaguesPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(LeaguesListFragment mvpView) {
            // The view argument is ignored; every call builds a new presenter with no arguments.
            return new LeaguesPresenter();
        }

        @Override
        public void bind(LeaguesListFragment mvpView, MvpPresenter presenter) {
            // Writes straight into the fragment's field, so that field must be visible from this
            // package. A presenter of another type fails the cast.
            mvpView.presenter = (LeaguesPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<LeaguesListFragment>> getPresenterFields() {
        // The list has exactly one entry because the fragment has a single presenter field.
        List<PresenterField<LeaguesListFragment>> presenterBindingList = new ArrayList<>(1);
        presenterBindingList.add(new PresenterBinding());
        return presenterBindingList;
    }
}
