/*
 * Carries two required arguments, an int id and a non-null String username, between a Bundle and
 * typed getters. Both fromBundle and the Builder constructor reject a null username with
 * IllegalArgumentException, and fromBundle also throws when either key is absent, so every
 * instance holds both values. toBundle writes them back under the keys "id" and "username".
 */
package com.valravel.mspredictor.ui.fragment.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LastResultsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LastResultsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LastResultsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map instead of sharing that map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LastResultsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LastResultsFragmentArgs __result = new LastResultsFragmentArgs();
    bundle.setClassLoader(LastResultsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      __result.arguments.put("id", bundle.getInt("id"));
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("username")) {
      // Checked separately from presence: a username key stored with a null value still fails.
      String username = bundle.getString("username");
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getId() {
    // The cast unboxes an Integer that fromBundle or the Builder always stored.
    return (int) arguments.get("id");
  }

  @NonNull
  public String getUsername() {
    return (String) arguments.get("username");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putInt("id", getId());
    __result.putString("username", getUsername());
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int id, @NonNull String username) {
      this.arguments.put("id", id);
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
    }

    @NonNull
    public LastResultsFragmentArgs build() {
      return new LastResultsFragmentArgs(arguments);
    }
  }
}
