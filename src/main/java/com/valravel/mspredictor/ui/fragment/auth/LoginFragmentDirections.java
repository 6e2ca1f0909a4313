/*
 * Gives the login screen two navigation actions, one to password recovery and one to registration.
 * Each is an ActionOnlyNavDirections that wraps a generated action id and carries no arguments.
 */
package com.valravel.mspredictor.ui.fragment.auth;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

public class LoginFragmentDirections {
  @NonNull
  public static NavDirections toRecoveryPasswordFragment() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginFragment2_to_recoveryPasswordFragment);
  }

  @NonNull
  public static NavDirections toRegistrationFragment() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginFragment2_to_registrationFragment);
  }
}
