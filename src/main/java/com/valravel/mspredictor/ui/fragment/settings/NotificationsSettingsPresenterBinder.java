package com.valravel.mspredictor.ui.fragment.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import com.valravel.mspredictor.di.login.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenter of {@link NotificationsSettingsFragment} and injects it into the fragment.
 */


public class NotificationsSettingsPresenterBinder extends PresenterBinder<NotificationsSettingsFragment> {

    /**
     * Returns the only binding this fragment needs, so the list is sized for one element.
     */
    @Override
    public List<PresenterField<NotificationsSettingsFragment>> getPresenterFields() {

        List<PresenterField<NotificationsSettingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new NotificationsSettingsPresenterBinder.NotificationsSettingsPresenterField());

        return bindings;
    }

    /**
     * Binds the fragment's field under the tag "presenter" to a SettingsPresenter; the class, the
     * cast and providePresenter() must all name that type.
     */
    public class NotificationsSettingsPresenterField extends PresenterField<NotificationsSettingsFragment> {

        public NotificationsSettingsPresenterField() {
            super("presenter", null, SettingsPresenter.class);
        }

        @Override
        public void bind(NotificationsSettingsFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if a presenter of another type is passed in.
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotificationsSettingsFragment target) {
            // Builds a new presenter on every call, whatever the target is.
            return new SettingsPresenter();
        }
    }
}
