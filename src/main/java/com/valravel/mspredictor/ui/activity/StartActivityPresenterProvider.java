package com.valravel.mspredictor.ui.activity;

import c.b.a.f_2;
import c.b.a.i_2;

import com.valravel.mspredictor.presenter.SeriesDetailPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of StartActivity.
public class StartActivityPresenterProvider extends i_2<StartActivity> {

    /**
     * The string "presenter" names the activity field that a() assigns.
     */
    public class StartPresenterBinding extends c.b.a.m.a_2<StartActivity> {

        public StartPresenterBinding(){
            super("presenter", null, SeriesDetailPresenter.class);
        }

        @Override
        public void a(StartActivity startActivity, f_2 presenter) {
            // The cast throws ClassCastException if the presenter is not a SeriesDetailPresenter.
            startActivity.presenter = (SeriesDetailPresenter) presenter;
        }

        @Override
        public f_2<?> d(StartActivity delegateAndView) {
            // Each call creates a fresh SeriesDetailPresenter, and the activity argument is
            // ignored.
            return new SeriesDetailPresenter();
        }
    }

    @Override
    public List<c.b.a.m.a_2<StartActivity>> a() {
        List<c.b.a.m.a_2<StartActivity>> fieldList = new ArrayList<>(1);
        fieldList.add(new StartPresenterBinding());

        return fieldList;
    }
}
