package com.valravel.mspredictor.ui.fragment.settings;

import c.b.a.f_2;
import c.b.a.i_2;
import c.b.a.m.a_2;

import com.valravel.mspredictor.di.login.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link SettingsFragment} and injects it into the fragment.
 */


public class SettingsPresenterBinder extends i_2<SettingsFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<a_2<SettingsFragment>> a() {

        List<a_2<SettingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SettingsPresenterBinder.SettingsPresenterField());

        return bindings;
    }

    /**
     * The field type is ProfilePresenter, and the class, the cast and d() must all agree on it.
     */
    public class SettingsPresenterField extends a_2<SettingsFragment> {

        public SettingsPresenterField() {
            super("presenter", null, ProfilePresenter.class);
        }

        @Override
        public void a(SettingsFragment target, f_2 presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public f_2<?> d(SettingsFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new ProfilePresenter();
        }
    }
}
