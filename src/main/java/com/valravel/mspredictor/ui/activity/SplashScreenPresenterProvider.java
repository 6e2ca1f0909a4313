/*
 * Supplies Moxy with the single presenter binding for SplashScreenActivity. getPresenterFields
 * returns one binding: its providePresenter creates a NotificationPresenter, and its bind casts
 * the presenter it receives and stores it in the activity's presenter field.
 */
package com.valravel.mspredictor.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.valravel.mspredictor.presenter.NotificationPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of SplashScreenActivity.
public class SplashScreenPresenterProvider extends PresenterBinder<SplashScreenActivity> {

    /**
     * The string "presenter" names the activity field that bind() assigns.
     */
    public class SplashScreenPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SplashScreenActivity> {

        public SplashScreenPresenterBinding(){
            super("presenter", null, NotificationPresenter.class);
        }

        @Override
        public void bind(SplashScreenActivity activity, MvpPresenter presenter) {
            // The cast throws ClassCastException if it is given anything but a
            // NotificationPresenter, such as an instance from another binding.
            activity.presenter = (NotificationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity delegateAndView) {
            return new NotificationPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SplashScreenActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SplashScreenActivity>> fieldList = new ArrayList<>(1);
        // A new binding object is made on each call, so no binding state is shared between calls.
        fieldList.add(new SplashScreenPresenterBinding());
        return fieldList;
    }
}
