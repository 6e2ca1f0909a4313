/*
 * Moves two required ints, "userId" and "seriesId", between a Bundle and typed getters. fromBundle
 * checks each key in turn and throws IllegalArgumentException for the first one missing. toBundle
 * writes both back under the same keys, and Builder takes both values for building an instance in
 * code. Either path leaves both entries in the raw HashMap that the getters unbox.
 */
package com.valravel.mspredictor.ui.fragment.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SeriesLeaderboardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SeriesLeaderboardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SeriesLeaderboardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SeriesLeaderboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SeriesLeaderboardFragmentArgs __result = new SeriesLeaderboardFragmentArgs();
    bundle.setClassLoader(SeriesLeaderboardFragmentArgs.class.getClassLoader());
    // userId is checked first, so a Bundle lacking both keys reports only userId as missing.
    if (bundle.containsKey("userId")) {
      __result.arguments.put("userId", bundle.getInt("userId"));
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("seriesId")) {
      __result.arguments.put("seriesId", bundle.getInt("seriesId"));
    } else {
      throw new IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getUserId() {
    return (int) arguments.get("userId");
  }

  public int getSeriesId() {
    return (int) arguments.get("seriesId");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys match those fromBundle reads, so a round trip keeps both values.
    __result.putInt("userId", getUserId());
    __result.putInt("seriesId", getSeriesId());
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both parameters are ints, so swapping userId and seriesId at a call site still compiles.
     */
    @SuppressWarnings("unchecked")
    public Builder(int userId, int seriesId) {
      this.arguments.put("userId", userId);
      this.arguments.put("seriesId", seriesId);
    }

    @NonNull
    public SeriesLeaderboardFragmentArgs build() {
      return new SeriesLeaderboardFragmentArgs(arguments);
    }
  }
}
