package com.valravel.mspredictor.ui.fragment.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.valravel.mspredictor.di.login.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link SettingsFragment} and injects it into the fragment.
 */


public class SettingsPresenterBinder extends PresenterBinder<SettingsFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<PresenterField<SettingsFragment>> getPresenterFields() {

        List<PresenterField<SettingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SettingsPresenterBinder.SettingsPresenterField());

        return bindings;
    }

    /**
     * The field type is ProfilePresenter, and the class, the cast and providePresenter() must all agree on it.
     */
    public class SettingsPresenterField extends PresenterField<SettingsFragment> {

        public SettingsPresenterField() {
            super("presenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new ProfilePresenter();
        }
    }
}
