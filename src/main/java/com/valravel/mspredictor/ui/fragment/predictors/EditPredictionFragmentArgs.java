/*
 * Carries the edit-prediction screen's two required arguments, an int raceId and a boolean
 * loadPrevious, between a Bundle and typed getters. fromBundle reads both and throws
 * IllegalArgumentException if either key is absent. Builder takes both values in its constructor,
 * so every instance holds both. toBundle writes the same keys back, so fromBundle(args.toBundle())
 * yields equal values.
 */
package com.valravel.mspredictor.ui.fragment.predictors;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditPredictionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the getters cast and unbox its values.
   */
  private final HashMap arguments = new HashMap();

  private EditPredictionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EditPredictionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditPredictionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditPredictionFragmentArgs __result = new EditPredictionFragmentArgs();
    // Sets the app's class loader on the bundle before any value is read, as Android needs for
    // unparceling custom types.
    bundle.setClassLoader(EditPredictionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("raceId")) {
      __result.arguments.put("raceId", bundle.getInt("raceId"));
    } else {
      throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("loadPrevious")) {
      __result.arguments.put("loadPrevious", bundle.getBoolean("loadPrevious"));
    } else {
      throw new IllegalArgumentException("Required argument \"loadPrevious\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getRaceId() {
    // Unboxing cast; the key is always present because both creation paths set it.
    return (int) arguments.get("raceId");
  }

  public boolean getLoadPrevious() {
    return (boolean) arguments.get("loadPrevious");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putInt("raceId", getRaceId());
    __result.putBoolean("loadPrevious", getLoadPrevious());
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int raceId, boolean loadPrevious) {
      this.arguments.put("raceId", raceId);
      this.arguments.put("loadPrevious", loadPrevious);
    }

    @NonNull
    public EditPredictionFragmentArgs build() {
      return new EditPredictionFragmentArgs(arguments);
    }
  }
}
