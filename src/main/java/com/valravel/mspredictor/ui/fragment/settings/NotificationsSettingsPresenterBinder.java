package com.valravel.mspredictor.ui.fragment.settings;

import c.b.a.f_2;
import c.b.a.i_2;
import c.b.a.m.a_2;

import com.valravel.mspredictor.di.login.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link NotificationsSettingsFragment} and injects it into the fragment.
 */


public class NotificationsSettingsPresenterBinder extends i_2<NotificationsSettingsFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<a_2<NotificationsSettingsFragment>> a() {

        List<a_2<NotificationsSettingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new NotificationsSettingsPresenterBinder.NotificationsSettingsPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's field under the tag "presenter" to a SettingsPresenter; the class, the
     * cast and d() must all name that type.
     */
    public class NotificationsSettingsPresenterField extends a_2<NotificationsSettingsFragment> {

        public NotificationsSettingsPresenterField() {
            super("presenter", null, SettingsPresenter.class);
        }

        @Override
        public void a(NotificationsSettingsFragment target, f_2 presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public f_2<?> d(NotificationsSettingsFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new SettingsPresenter();
        }
    }
}
