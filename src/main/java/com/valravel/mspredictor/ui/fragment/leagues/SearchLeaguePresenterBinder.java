package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueSuggestionsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies SearchLeagueFragment with one binding for its presenter field. A new list is built on
 * every call.
 */
public class SearchLeaguePresenterBinder extends c.b.a.i_2<SearchLeagueFragment> {

    @Override
    public List<c.b.a.m.a_2<SearchLeagueFragment>> a() {
        List<c.b.a.m.a_2<SearchLeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SearchLeaguePresenterBinding());
        return bindings;
    }

    /**
     * Inner, not static, so each binding keeps a reference to its enclosing binder.
     */
    public class SearchLeaguePresenterBinding extends c.b.a.m.a_2<SearchLeagueFragment> {
        public SearchLeaguePresenterBinding() {
            super("presenter", null, LeagueSuggestionsPresenter.class);
        }

        @Override
        public void a(SearchLeagueFragment target, c.b.a.f_2 boundPresenter) {
            // Throws ClassCastException unless the presenter is a LeagueSuggestionsPresenter.
            target.presenter = (LeagueSuggestionsPresenter)boundPresenter;
        }

        @Override
        public c.b.a.f_2<?> d(SearchLeagueFragment target) {
            // A fresh presenter on every call; the target fragment is never read.
            return new LeagueSuggestionsPresenter();
        }
    }
}
