/*
 * Gives Moxy the single presenter binding for RegistrationFragment: providePresenter builds a
 * RegisterPresenter, and bind casts the presenter it is passed before storing it in the fragment's
 * presenter field.
 */
package com.valravel.mspredictor.ui.fragment.auth;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.valravel.mspredictor.auth.RegisterPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of RegistrationFragment.
public class RegistrationPresenterProvider extends PresenterBinder<RegistrationFragment> {

    /**
     * The string "presenter" names the fragment field that bind() assigns.
     */
    public class RegistrationPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<RegistrationFragment> {

        public RegistrationPresenterBinding(){
            super("presenter", null, RegisterPresenter.class);
        }

        @Override
        public void bind(RegistrationFragment registrationFragment, MvpPresenter presenter) {
            // Only a RegisterPresenter passes this cast; any other presenter throws
            // ClassCastException, and the field keeps its previous value.
            registrationFragment.presenter = (RegisterPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegistrationFragment delegateAndView) {
            return new RegisterPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RegistrationFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RegistrationFragment>> fieldList = new ArrayList<>(1);
        // A new binding is created on each call, so the returned list never shares a binding with
        // the list from an earlier call.
        fieldList.add(new RegistrationPresenterBinding());
        return fieldList;
    }
}
