/*
 * Lets the com.arellomobile.mvp library fill ProfileFragment's presenter field with a
 * UserInfoPresenter. The single binding in the returned list describes the field by the name
 * "presenter", a null tag and the presenter class. providePresenter makes a new UserInfoPresenter,
 * and bind casts the instance it is given and assigns it to target.presenter.
 */
package com.valravel.mspredictor.ui.fragment.profile;

import com.valravel.mspredictor.di.main.UserInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies ProfileFragment with one binding for its presenter field.
 */
public class ProfilePresenterBinder extends com.arellomobile.mvp.PresenterBinder<ProfileFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ProfileFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ProfileFragment>> bindings = new ArrayList<>(1);
        bindings.add(new UserInfoPresenterBinding());
        return bindings;
    }

    public class UserInfoPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ProfileFragment> {
        public UserInfoPresenterBinding() {
            super("presenter", null, UserInfoPresenter.class);
        }

        @Override
        public void bind(ProfileFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            target.presenter = (UserInfoPresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ProfileFragment target) {
            // Ignores target, so nothing from the fragment goes into building the new presenter.
            return new UserInfoPresenter();
        }
    }
}
