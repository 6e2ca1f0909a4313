/*
 * Reads the league results screen's two required int arguments out of a navigation Bundle and
 * exposes them through getters. fromBundle is the only way to build an instance, and it fills a
 * private map that equals, hashCode and toString all read back.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LeagueResultsFragmentArgs implements NavArgs {
  /**
   * Holds boxed values keyed by the same strings used in the Bundle, so each getter unboxes what
   * fromBundle stored.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LeagueResultsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LeagueResultsFragmentArgs fromBundle(Bundle bundle) {
    LeagueResultsFragmentArgs __result = new LeagueResultsFragmentArgs();
    // Sets the Bundle's class loader to this class's own before any value is read, so the Bundle
    // can unmarshal its contents.
    bundle.setClassLoader(LeagueResultsFragmentArgs.class.getClassLoader());
    // Each missing key throws IllegalArgumentException instead of falling back to a default, so a
    // returned instance always has both values.
    if (bundle.containsKey("league_id")) {
      int leagueId;
      leagueId = bundle.getInt("league_id");
      __result.arguments.put("league_id", leagueId);
    } else {
      throw new IllegalArgumentException("Required argument \"league_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("current_user_id")) {
      int currentUserId;
      currentUserId = bundle.getInt("current_user_id");
      __result.arguments.put("current_user_id", currentUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"current_user_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getCurrentUserId() {
    // The constructor is private and fromBundle always stores both keys, so this unboxing never
    // sees null.
    return (int) arguments.get("current_user_id");
  }

  @SuppressWarnings("unchecked")
  public int getLeagueId() {
    return (int) arguments.get("league_id");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LeagueResultsFragmentArgs that = (LeagueResultsFragmentArgs) object;
    // Key presence is compared before the values, matching the structure used for optional
    // arguments.
    if (arguments.containsKey("league_id") != that.arguments.containsKey("league_id")) {
      return false;
    }
    if (getLeagueId() != that.getLeagueId()) {
      return false;
    }
    if (arguments.containsKey("current_user_id") != that.arguments.containsKey("current_user_id")) {
      return false;
    }
    if (getCurrentUserId() != that.getCurrentUserId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With leagueId 5 and currentUserId 7 the result is 31 * (31 + 5) + 7 = 1123.
    result = 31 * result + getLeagueId();
    result = 31 * result + getCurrentUserId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "LeagueResultsFragmentArgs{"
        + "leagueId=" + getLeagueId()
        + ", currentUserId=" + getCurrentUserId()
        + "}";
  }
}
