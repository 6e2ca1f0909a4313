/*
 * Gives Moxy the one presenter binding that LoginFragment needs: providePresenter makes a new
 * LoginPresenter, and bind casts the presenter it is passed and stores it in the fragment's
 * presenter field.
 */
package com.valravel.mspredictor.ui.fragment.auth;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.valravel.mspredictor.auth.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of LoginFragment.
public class LoginPresenterProvider extends PresenterBinder<LoginFragment> {


    /**
     * The string "presenter" names the fragment field that bind() assigns.
     */
    public class LoginPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<LoginFragment> {

        public LoginPresenterBinding(){
            super("presenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(LoginFragment loginFragment, MvpPresenter presenter) {
            // A presenter of another type fails this cast with ClassCastException before the field
            // is touched.
            loginFragment.presenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginFragment delegateAndView) {
            // No constructor arguments are passed, so the fragment has no part in how the
            // presenter is built.
            return new LoginPresenter();
        }
    }



    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<LoginFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<LoginFragment>> fieldList = new ArrayList<>(1);
        fieldList.add(new LoginPresenterBinding());
        return fieldList;
    }
}
