/*
 * Lets the MVP library supply InviteToLeagueFragment with an InvitePresenter. getPresenterFields
 * offers one binding. Its providePresenter creates a new presenter, and its bind casts the
 * presenter passed in and assigns it to the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.InvitePresenter;

import java.util.ArrayList;
import java.util.List;

public class InviteToLeaguePresenterBinder extends com.arellomobile.mvp.PresenterBinder<InviteToLeagueFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<InviteToLeagueFragment>> getPresenterFields() {
        // A new list on every call, sized for its one binding.
        List<com.arellomobile.mvp.presenter.PresenterField<InviteToLeagueFragment>> bindings = new ArrayList<>(1);
        bindings.add(new InviteToLeaguePresenterBinding());
        return bindings;
    }

    public class InviteToLeaguePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<InviteToLeagueFragment> {
        public InviteToLeaguePresenterBinding() {
            // The class given here and the cast in bind must name the same presenter type.
            super("presenter", null, InvitePresenter.class);
        }

        @Override
        public void bind(InviteToLeagueFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = (InvitePresenter)boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(InviteToLeagueFragment target) {
            return new InvitePresenter();
        }
    }
}
