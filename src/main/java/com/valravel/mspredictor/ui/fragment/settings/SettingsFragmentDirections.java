/*
 * Static factories for the two argument-free actions out of the settings screen; each call wraps a
 * fixed action id from R in a new ActionOnlyNavDirections object.
 */
package com.valravel.mspredictor.ui.fragment.settings;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

/**
 * Navigation actions leading away from the settings screen.
 */
public class SettingsFragmentDirections {

    public static NavDirections toNotificationsSettings(){
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsSettingsFragment);
    }


    public static NavDirections toFeedback() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsFragment_to_feedbackFragment);
    }
}
