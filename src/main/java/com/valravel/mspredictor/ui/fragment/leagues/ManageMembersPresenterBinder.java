/*
 * Supplies ManageMembersFragment's presenter field with a LeagueMembersPresenter2 via the MVP
 * library. getPresenterFields lists one binding. Its providePresenter creates a new presenter, and
 * its bind casts the one it receives and assigns it to the fragment.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.league.manage.LeagueMembersPresenter2;

import java.util.ArrayList;
import java.util.List;

public class ManageMembersPresenterBinder extends com.arellomobile.mvp.PresenterBinder<ManageMembersFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ManageMembersFragment>> getPresenterFields() {
        // Built anew on each call.
        List<com.arellomobile.mvp.presenter.PresenterField<ManageMembersFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ManageMembersPresenterBinding());
        return bindings;
    }

    public class ManageMembersPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ManageMembersFragment> {
        public ManageMembersPresenterBinding() {
            // The presenter class registered here must be the type that bind casts to.
            super("presenter", null, LeagueMembersPresenter2.class);
        }

        @Override
        public void bind(ManageMembersFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // Any other presenter type causes ClassCastException.
            target.presenter = (LeagueMembersPresenter2)boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ManageMembersFragment target) {
            return new LeagueMembersPresenter2();
        }
    }
}
