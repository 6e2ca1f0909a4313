/*
 * Lets the com.arellomobile.mvp library fill CalendarFragment's presenter field with a
 * CalendarPresenter. The one binding returned by getPresenterFields names the field "presenter"
 * with a null tag, and bind casts whatever presenter it receives and assigns it.
 */
package com.valravel.mspredictor.ui.fragment.races;

import com.valravel.mspredictor.presentation.presenter.races.CalendarPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies CalendarFragment with one binding for its presenter field.
 */
public class CalendarPresenterBinder extends com.arellomobile.mvp.PresenterBinder<CalendarFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<CalendarFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<CalendarFragment>> bindings = new ArrayList<>(1);
        bindings.add(new CalendarPresenterBinding());
        return bindings;
    }

    public class CalendarPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<CalendarFragment> {
        public CalendarPresenterBinding() {
            super("presenter", null, CalendarPresenter.class);
        }

        @Override
        public void bind(CalendarFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            target.presenter = (CalendarPresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(CalendarFragment target) {
            // Creation is handed to the fragment's own createPresenter rather than a constructor
            // here, so the fragment decides how its CalendarPresenter is built.
            return target.createPresenter();
        }
    }
}
