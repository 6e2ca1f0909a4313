package com.valravel.mspredictor.ui.fragment.auth;

import c.b.a.f_2;
import c.b.a.i_2;

import com.valravel.mspredictor.auth.RegisterPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of RegistrationFragment.
public class RegistrationPresenterProvider extends i_2<RegistrationFragment> {

    /**
     * The string "presenter" names the fragment field that a() assigns.
     */
    public class RegistrationPresenterBinding extends c.b.a.m.a_2<RegistrationFragment> {

        public RegistrationPresenterBinding(){
            super("presenter", null, RegisterPresenter.class);
        }

        @Override
        public void a(RegistrationFragment registrationFragment, f_2 presenter) {
            // The cast throws ClassCastException if the presenter is not a RegisterPresenter.
            registrationFragment.presenter = (RegisterPresenter)presenter;
        }

        @Override
        public f_2<?> d(RegistrationFragment delegateAndView) {
            // A new RegisterPresenter is created on every call, and the fragment argument is not
            // used.
            return new RegisterPresenter();
        }
    }

    @Override
    public List<c.b.a.m.a_2<RegistrationFragment>> a() {
        // There is exactly one binding, so the list is sized to 1.
        List<c.b.a.m.a_2<RegistrationFragment>> fieldList = new ArrayList<>(1);
        fieldList.add(new RegistrationPresenterBinding());
        return fieldList;
    }
}
