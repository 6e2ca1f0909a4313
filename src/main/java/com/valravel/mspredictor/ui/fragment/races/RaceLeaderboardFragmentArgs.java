/*
 * Reads a required "raceId" and an optional "userId" from a Bundle and exposes both as ints.
 * Instances come only from fromBundle.
 */
package com.valravel.mspredictor.ui.fragment.races;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RaceLeaderboardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RaceLeaderboardFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RaceLeaderboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RaceLeaderboardFragmentArgs __result = new RaceLeaderboardFragmentArgs();
    bundle.setClassLoader(RaceLeaderboardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("raceId")) {
      __result.arguments.put("raceId", bundle.getInt("raceId"));
    } else {
      throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
    }
    // An absent userId becomes -1, so a Bundle holding only raceId 12 gives getRaceId 12 and
    // getUserId -1.
    __result.arguments.put("userId", bundle.containsKey("userId") ? bundle.getInt("userId") : -1);
    return __result;
  }

  public int getRaceId() {
    return (int) arguments.get("raceId");
  }

  public int getUserId() {
    return (int) arguments.get("userId");
  }
}
