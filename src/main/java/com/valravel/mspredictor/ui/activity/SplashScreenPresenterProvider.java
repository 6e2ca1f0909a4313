package com.valravel.mspredictor.ui.activity;

import c.b.a.f_2;
import c.b.a.i_2;

import com.valravel.mspredictor.presenter.NotificationPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of SplashScreenActivity.
public class SplashScreenPresenterProvider extends i_2<SplashScreenActivity> {

    /**
     * The string "presenter" names the activity field that a() assigns.
     */
    public class SplashScreenPresenterBinding extends c.b.a.m.a_2<SplashScreenActivity> {

        public SplashScreenPresenterBinding(){
            super("presenter", null, NotificationPresenter.class);
        }

        @Override
        public void a(SplashScreenActivity activity, f_2 presenter) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            activity.presenter = (NotificationPresenter) presenter;
        }

        @Override
        public f_2<?> d(SplashScreenActivity delegateAndView) {
            // A new NotificationPresenter is built on every call, and the activity argument is not
            // used.
            return new NotificationPresenter();
        }
    }

    @Override
    public List<c.b.a.m.a_2<SplashScreenActivity>> a() {
        List<c.b.a.m.a_2<SplashScreenActivity>> fieldList = new ArrayList<>(1);
        fieldList.add(new SplashScreenPresenterBinding());
        return fieldList;
    }
}
