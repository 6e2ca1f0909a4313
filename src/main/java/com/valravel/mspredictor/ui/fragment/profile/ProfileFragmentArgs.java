/*
 * Carries one required int, kept under the key "user_id", between a Bundle and typed code.
 * fromBundle reads it and throws when it is absent, getUserId unboxes it, toBundle writes it back
 * under the same key, and Builder sets it directly for building an instance in code.
 */
package com.valravel.mspredictor.ui.fragment.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; both construction paths put "user_id" before
   * returning, so getUserId's unboxing cast always finds an entry.
   */
  private final HashMap arguments = new HashMap();

  private ProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries rather than sharing its map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user_id")) {
      // Bundle.getInt returns 0 when the value under "user_id" is not an int, so a wrongly typed
      // entry reads as user 0 instead of failing.
      __result.arguments.put("user_id", bundle.getInt("user_id"));
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getUserId() {
    return (int) arguments.get("user_id");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Uses the same key fromBundle reads, so toBundle followed by fromBundle gives back the same
    // id.
    __result.putInt("user_id", getUserId());
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    public ProfileFragmentArgs build() {
      return new ProfileFragmentArgs(arguments);
    }
  }
}
