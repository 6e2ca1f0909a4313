package com.valravel.mspredictor.ui.fragment.auth;

import c.b.a.f_2;
import c.b.a.i_2;

import com.valravel.mspredictor.auth.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of LoginFragment.
public class LoginPresenterProvider extends i_2<LoginFragment> {


    /**
     * The string "presenter" names the fragment field that a() assigns.
     */
    public class LoginPresenterBinding extends c.b.a.m.a_2<LoginFragment> {

        public LoginPresenterBinding(){
            super("presenter", null, LoginPresenter.class);
        }

        @Override
        public void a(LoginFragment loginFragment, f_2 presenter) {
            // The cast throws ClassCastException if the presenter is not a LoginPresenter.
            loginFragment.presenter = (LoginPresenter) presenter;
        }

        @Override
        public f_2<?> d(LoginFragment delegateAndView) {
            // A new LoginPresenter is created on every call, and the fragment argument is not
            // used.
            return new LoginPresenter();
        }
    }



    @Override
    public List<c.b.a.m.a_2<LoginFragment>> a() {
        List<c.b.a.m.a_2<LoginFragment>> fieldList = new ArrayList<>(1);
        fieldList.add(new LoginPresenterBinding());
        return fieldList;
    }
}
