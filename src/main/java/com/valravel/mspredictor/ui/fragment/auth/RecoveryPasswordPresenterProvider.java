/*
 * Gives Moxy the single presenter binding for RecoveryPasswordFragment. providePresenter creates a
 * new presenter with its no-argument constructor, and bind casts the presenter it receives and
 * assigns it to the fragment's presenter field. getPresenterFields wraps that one binding in a new
 * list on every call.
 */
package com.valravel.mspredictor.ui.fragment.auth;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.valravel.mspredictor.auth.PasswordRecoveryPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of RecoveryPasswordFragment.
public class RecoveryPasswordPresenterProvider extends PresenterBinder<RecoveryPasswordFragment> {

    /**
     * The string "presenter" names the fragment field that bind() assigns; its type is
     * PasswordRecoveryPresenter.
     */
    public class RecoveryPasswordPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<RecoveryPasswordFragment> {

        public RecoveryPasswordPresenterBinding(){
            super("presenter", null, PasswordRecoveryPresenter.class);
        }

        @Override
        public void bind(RecoveryPasswordFragment recoveryPasswordFragment, MvpPresenter presenter) {
            // The cast throws ClassCastException for any presenter that is not a
            // PasswordRecoveryPresenter, so bind works only with what providePresenter returns or
            // another instance of that class.
            recoveryPasswordFragment.presenter = (PasswordRecoveryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RecoveryPasswordFragment delegateAndView) {
            return new PasswordRecoveryPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RecoveryPasswordFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RecoveryPasswordFragment>> fieldList = new ArrayList<>(1);
        fieldList.add(new RecoveryPasswordPresenterBinding());
        return fieldList;
    }
}
