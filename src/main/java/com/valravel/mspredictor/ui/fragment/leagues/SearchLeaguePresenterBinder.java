/*
 * Gives SearchLeagueFragment a LeagueSuggestionsPresenter through the MVP library.
 * getPresenterFields returns a single binding. Its providePresenter makes a new presenter, and its
 * bind casts the presenter passed in and stores it in the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueSuggestionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchLeaguePresenterBinder extends com.arellomobile.mvp.PresenterBinder<SearchLeagueFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SearchLeagueFragment>> getPresenterFields() {
        // A new one-element list on each call.
        List<com.arellomobile.mvp.presenter.PresenterField<SearchLeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SearchLeaguePresenterBinding());
        return bindings;
    }

    public class SearchLeaguePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SearchLeagueFragment> {
        public SearchLeaguePresenterBinding() {
            // Tag "presenter", no presenter id; the class must match the cast in bind.
            super("presenter", null, LeagueSuggestionsPresenter.class);
        }

        @Override
        public void bind(SearchLeagueFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // Throws ClassCastException for a presenter of any other type.
            target.presenter = (LeagueSuggestionsPresenter)boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(SearchLeagueFragment target) {
            return new LeagueSuggestionsPresenter();
        }
    }
}
