package com.valravel.mspredictor.ui.fragment.auth;

import c.b.a.f_2;
import c.b.a.i_2;

import com.valravel.mspredictor.auth.PasswordRecoveryPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of RecoveryPasswordFragment.
public class RecoveryPasswordPresenterProvider extends i_2<RecoveryPasswordFragment> {

    /**
     * The string "presenter" names the fragment field that a() assigns; its type is
     * PasswordRecoveryPresenter.
     */
    public class RecoveryPasswordPresenterBinding extends c.b.a.m.a_2<RecoveryPasswordFragment> {

        public RecoveryPasswordPresenterBinding(){
            super("presenter", null, PasswordRecoveryPresenter.class);
        }

        @Override
        public void a(RecoveryPasswordFragment recoveryPasswordFragment, f_2 presenter) {
            // The cast throws ClassCastException if a presenter of any other type is passed in.
            recoveryPasswordFragment.presenter = (PasswordRecoveryPresenter) presenter;
        }

        @Override
        public f_2<?> d(RecoveryPasswordFragment delegateAndView) {
            // Each call builds a fresh PasswordRecoveryPresenter, and the fragment argument is
            // ignored.
            return new PasswordRecoveryPresenter();
        }
    }

    @Override
    public List<c.b.a.m.a_2<RecoveryPasswordFragment>> a() {
        List<c.b.a.m.a_2<RecoveryPasswordFragment>> fieldList = new ArrayList<>(1);
        fieldList.add(new RecoveryPasswordPresenterBinding());
        return fieldList;
    }
}
