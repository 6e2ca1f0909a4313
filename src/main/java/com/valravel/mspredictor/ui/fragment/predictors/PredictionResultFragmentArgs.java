/*
 * Carries the prediction result screen's arguments: a required int raceId and two optional values,
 * userId defaulting to -1 and username defaulting to null. fromBundle throws
 * IllegalArgumentException only when raceId is absent and fills in the defaults for missing
 * optional keys. Builder starts from the same defaults, and its setters return the builder for
 * chaining. toBundle always writes all three keys, so a default value survives a round trip.
 */
package com.valravel.mspredictor.ui.fragment.predictors;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PredictionResultFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PredictionResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PredictionResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PredictionResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PredictionResultFragmentArgs __result = new PredictionResultFragmentArgs();
    bundle.setClassLoader(PredictionResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("raceId")) {
      __result.arguments.put("raceId", bundle.getInt("raceId"));
    } else {
      throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
    }
    // A missing userId becomes -1 and a missing username becomes null, matching the Builder's
    // defaults; a username key present with a null value also yields null.
    __result.arguments.put("userId", bundle.containsKey("userId") ? bundle.getInt("userId") : -1);
    __result.arguments.put("username", bundle.containsKey("username") ? bundle.getString("username") : null);
    return __result;
  }

  public int getRaceId() {
    return (int) arguments.get("raceId");
  }

  public int getUserId() {
    // Unboxing never meets null here, since both creation paths store an int, -1 by default.
    return (int) arguments.get("userId");
  }

  @Nullable
  public String getUsername() {
    return (String) arguments.get("username");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putInt("raceId", getRaceId());
    __result.putInt("userId", getUserId());
    // putString accepts null, so an unset username is written as a null entry under its key.
    __result.putString("username", getUsername());
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int raceId) {
      this.arguments.put("raceId", raceId);
      this.arguments.put("userId", -1);
      this.arguments.put("username", null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUserId(int userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUsername(@Nullable String username) {
      this.arguments.put("username", username);
      return this;
    }

    @NonNull
    public PredictionResultFragmentArgs build() {
      return new PredictionResultFragmentArgs(arguments);
    }
  }
}
