/*
 * Carries two required arguments, an int raceId and a non-null String raceName, to and from a
 * Bundle. fromBundle throws IllegalArgumentException when either key is missing or when raceName
 * is present but null. The Builder constructor applies the same null check, so getRaceName never
 * returns null. toBundle writes both keys back under the same names.
 */
package com.valravel.mspredictor.ui.fragment.predictors;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PredictionResultPagerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PredictionResultPagerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PredictionResultPagerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PredictionResultPagerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PredictionResultPagerFragmentArgs __result = new PredictionResultPagerFragmentArgs();
    // The class loader is set before reading, as Android needs for unparceling.
    bundle.setClassLoader(PredictionResultPagerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("raceId")) {
      __result.arguments.put("raceId", bundle.getInt("raceId"));
    } else {
      throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("raceName")) {
      // A key can be present with a null value, so presence alone does not satisfy the non-null
      // rule.
      String raceName = bundle.getString("raceName");
      if (raceName == null) {
        throw new IllegalArgumentException("Argument \"raceName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("raceName", raceName);
    } else {
      throw new IllegalArgumentException("Required argument \"raceName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getRaceId() {
    return (int) arguments.get("raceId");
  }

  @NonNull
  public String getRaceName() {
    return (String) arguments.get("raceName");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putInt("raceId", getRaceId());
    __result.putString("raceName", getRaceName());
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int raceId, @NonNull String raceName) {
      this.arguments.put("raceId", raceId);
      // The constructor throws on a null raceName, so no Builder exists to build from in that
      // case.
      if (raceName == null) {
        throw new IllegalArgumentException("Argument \"raceName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("raceName", raceName);
    }

    @NonNull
    public PredictionResultPagerFragmentArgs build() {
      return new PredictionResultPagerFragmentArgs(arguments);
    }
  }
}
