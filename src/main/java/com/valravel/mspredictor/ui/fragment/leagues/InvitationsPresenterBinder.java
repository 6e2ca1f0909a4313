/*
 * Connects InvitationsFragment to a LeagueInvitationsPresenter for the MVP library. The single
 * binding from getPresenterFields creates presenters in providePresenter and, in bind, writes the
 * one it receives into the fragment's presenter field.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.di.main.LeagueInvitationsPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvitationsPresenterBinder extends com.arellomobile.mvp.PresenterBinder<InvitationsFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<InvitationsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<InvitationsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new InvitationsPresenterBinding());
        return bindings;
    }

    public class InvitationsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<InvitationsFragment> {
        public InvitationsPresenterBinding() {
			// Registers under the tag "presenter" with no presenter id; the
			// LeagueInvitationsPresenter class here must match what bind casts to.
			super("presenter", null, LeagueInvitationsPresenter.class);
		}

        @Override
        public void bind(InvitationsFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = (LeagueInvitationsPresenter)boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(InvitationsFragment target) {
            // Ignores the target and returns a new instance on each call.
            return new LeagueInvitationsPresenter();
        }
    }
}
