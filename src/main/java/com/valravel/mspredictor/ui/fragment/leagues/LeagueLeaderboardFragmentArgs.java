/*
 * Reads and holds the two integer arguments of a league leaderboard screen. fromBundle is the only
 * way to build an instance: it requires both "league_id" and "current_user_id" in the Bundle and
 * copies them into a private map. The getters, equals, hashCode and toString all read from that
 * map.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LeagueLeaderboardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LeagueLeaderboardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LeagueLeaderboardFragmentArgs fromBundle(Bundle bundle) {
    LeagueLeaderboardFragmentArgs __result = new LeagueLeaderboardFragmentArgs();
    // The class loader is set before any value is read from the Bundle.
    bundle.setClassLoader(LeagueLeaderboardFragmentArgs.class.getClassLoader());
    // Keys are checked in order, so a Bundle missing both reports "league_id" first. A present key
    // is read with getInt, which returns 0 when the stored value is not an int.
    if (bundle.containsKey("league_id")) {
      int leagueId = bundle.getInt("league_id");
      __result.arguments.put("league_id", leagueId);
    } else {
      throw new IllegalArgumentException("Required argument \"league_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("current_user_id")) {
      int currentUserId = bundle.getInt("current_user_id");
      __result.arguments.put("current_user_id", currentUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"current_user_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getLeagueId() {
    return (int) arguments.get("league_id");
  }

  @SuppressWarnings("unchecked")
  public int getCurrentUserId() {
    return (int) arguments.get("current_user_id");
  }

  /**
   * Each key is compared by presence and then by value; unlike the direction classes, no action id
   * takes part.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || LeagueLeaderboardFragmentArgs.class != object.getClass()) {
        return false;
    }
    LeagueLeaderboardFragmentArgs that = (LeagueLeaderboardFragmentArgs) object;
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
  public int hashCode() {
    int result = 1;
    // Example: leagueId 3 and currentUserId 5 give 31 + 3 = 34, then 34 * 31 + 5 = 1059.
    result = 31 * result + getLeagueId();
    result = 31 * result + getCurrentUserId();
    return result;
  }

  @Override
  public String toString() {
    return "LeagueLeaderboardFragmentArgs{"
        + "leagueId=" + getLeagueId()
        + ", currentUserId=" + getCurrentUserId()
        + "}";
  }
}
