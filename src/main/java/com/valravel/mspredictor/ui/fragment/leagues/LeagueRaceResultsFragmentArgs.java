/*
 * Reads and holds the three arguments of a league race results screen: two ints and a Race.
 * fromBundle checks every key and throws IllegalArgumentException when one is missing or when race
 * is null. It throws UnsupportedOperationException when Race implements neither Parcelable nor
 * Serializable. The getters, equals, hashCode and toString then read the private map it filled.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.valravel.domain.model.races.Race;

import java.io.Serializable;
import java.util.HashMap;

public class LeagueRaceResultsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LeagueRaceResultsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LeagueRaceResultsFragmentArgs fromBundle(Bundle bundle) {
    LeagueRaceResultsFragmentArgs __result = new LeagueRaceResultsFragmentArgs();
    // The class loader is set first so that the Race object stored in the Bundle can be resolved
    // when bundle.get reads it; without it, unmarshalling a custom Parcelable or Serializable
    // class can fail.
    bundle.setClassLoader(LeagueRaceResultsFragmentArgs.class.getClassLoader());
    // Checks run in the order league_id, current_user_id, race, so the first missing key is the
    // one named in the exception.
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
    if (bundle.containsKey("race")) {
      // The race can only be read back if its type is Parcelable or Serializable
      if (Parcelable.class.isAssignableFrom(Race.class) || Serializable.class.isAssignableFrom(Race.class)) {
        // bundle.get returns whatever was stored under the key, and the cast throws
        // ClassCastException if that is not a Race.
        Race race = (Race) bundle.get("race");
        // A key present with a null value is rejected just like a missing one, so getRace never
        // returns null for an instance built here.
        if (race == null) {
          throw new IllegalArgumentException("Argument \"race\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("race", race);
      } else {
        throw new UnsupportedOperationException(Race.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"race\" is missing and does not have an android:defaultValue");
    }
    // Reaching this return means all three keys were present and the race was non-null, so the
    // getters never unbox or return a missing value.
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

  @SuppressWarnings("unchecked")
  public Race getRace() {
    return (Race) arguments.get("race");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || LeagueRaceResultsFragmentArgs.class != object.getClass()) {
        return false;
    }
    LeagueRaceResultsFragmentArgs that = (LeagueRaceResultsFragmentArgs) object;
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
    if (arguments.containsKey("race") != that.arguments.containsKey("race")) {
      return false;
    }
    if (getRace() != null ? !getRace().equals(that.getRace()) : that.getRace() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getLeagueId();
    result = 31 * result + getCurrentUserId();
    // Example: leagueId 3, currentUserId 5 and a race hashing to 100 give 34, then 1059, then 1059
    // * 31 + 100 = 32929.
    result = 31 * result + (getRace() != null ? getRace().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LeagueRaceResultsFragmentArgs{"
        + "leagueId=" + getLeagueId()
        + ", currentUserId=" + getCurrentUserId()
        + ", race=" + getRace()
        + "}";
  }
}
