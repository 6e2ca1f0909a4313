/*
 * Lets the MVP library fill EditProfileFragment's presenter field. getPresenterFields returns one
 * binding, named "presenter" with ProfilePresenter as its class. providePresenter creates a new
 * ProfilePresenter, and bind casts the presenter it is handed and stores it in the fragment.
 */
package com.valravel.mspredictor.ui.fragment.profile;

import com.valravel.mspredictor.di.main.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies EditProfileFragment with one binding for its presenter field.
 */
public class EditProfilePresenterBinder extends com.arellomobile.mvp.PresenterBinder<EditProfileFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<EditProfileFragment>> getPresenterFields() {
        // Capacity of one matches the single binding added.
        List<com.arellomobile.mvp.presenter.PresenterField<EditProfileFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ProfilePresenterBinding());
        return bindings;
    }

    public class ProfilePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<EditProfileFragment> {
        public ProfilePresenterBinding() {
            super("presenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(EditProfileFragment target, com.arellomobile.mvp.MvpPresenter boundPresenter) {
            // Casts to ProfilePresenter, the class named in the constructor, before assigning the
            // fragment's field.
            target.presenter = (ProfilePresenter) boundPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(EditProfileFragment target) {
            return new ProfilePresenter();
        }
    }
}
