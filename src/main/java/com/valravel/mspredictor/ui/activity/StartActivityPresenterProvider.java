/*
 * Supplies Moxy with the one presenter binding for StartActivity. The binding creates a
 * SeriesDetailPresenter in providePresenter, and in bind it casts the presenter it is given back
 * to that type and assigns it to the activity's presenter field.
 */
package com.valravel.mspredictor.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.valravel.mspredictor.presenter.SeriesDetailPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of StartActivity.
public class StartActivityPresenterProvider extends PresenterBinder<StartActivity> {

    /**
     * The string "presenter" names the activity field that bind() assigns.
     */
    public class StartPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<StartActivity> {

        public StartPresenterBinding(){
            super("presenter", null, SeriesDetailPresenter.class);
        }

        @Override
        public void bind(StartActivity startActivity, MvpPresenter presenter) {
            // The field type is SeriesDetailPresenter, so any other presenter passed here fails
            // the cast with ClassCastException.
            startActivity.presenter = (SeriesDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StartActivity delegateAndView) {
            // Each call builds a new instance with the no-argument constructor; the activity
            // passed in is not used.
            return new SeriesDetailPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<StartActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<StartActivity>> fieldList = new ArrayList<>(1);
        fieldList.add(new StartPresenterBinding());

        return fieldList;
    }
}
