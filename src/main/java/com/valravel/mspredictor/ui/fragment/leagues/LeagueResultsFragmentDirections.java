/*
 * Builds the navigation request that goes from league results to one race's results and carries
 * the league id, the current user id and the chosen Race. The factory method creates the action
 * object, which keeps its arguments in a private map. getArguments copies that map into a Bundle
 * for the navigation library, and getActionId names the destination edge. equals and hashCode
 * cover every argument and the action id.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.R;

import java.io.Serializable;
import java.util.HashMap;

public class LeagueResultsFragmentDirections {
  @SuppressWarnings("unchecked")
  public static ActionLeagueResultsToLeagueRaceResults actionToLeagueRaceResults(
      int leagueId, int currentUserId, Race race) {
    // Argument checks happen in the constructor, so a null race throws here, at creation, and not
    // later during navigation.
    return new ActionLeagueResultsToLeagueRaceResults(leagueId, currentUserId, race);
  }

  public static class ActionLeagueResultsToLeagueRaceResults implements NavDirections {
    /**
     * Raw map shared by the getters, getArguments, equals and hashCode, and keyed by the Bundle
     * key names.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeagueResultsToLeagueRaceResults(int leagueId, int currentUserId,
        Race race) {
      // The two ids are stored before the race is checked, but a null race still throws out of the
      // constructor, so no instance with a missing race can exist.
      arguments.put("league_id", leagueId);
      arguments.put("current_user_id", currentUserId);
      if (race == null) {
        throw new IllegalArgumentException("Argument \"race\" is marked as non-null but was passed a null value.");
      }
      arguments.put("race", race);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing it has no effect on this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("league_id")) {
        int leagueId;
        leagueId = (int) arguments.get("league_id");
        __result.putInt("league_id", leagueId);
      }
      if (arguments.containsKey("current_user_id")) {
        int currentUserId;
        currentUserId = (int) arguments.get("current_user_id");
        __result.putInt("current_user_id", currentUserId);
      }
      if (arguments.containsKey("race")) {
        Race race = (Race) arguments.get("race");
        // race can never be null at this point because the constructor rejects it, so the branch
        // depends only on whether Race implements Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(Race.class) || race == null) {
          __result.putParcelable("race", (Parcelable) Parcelable.class.cast(race));
        } else if (Serializable.class.isAssignableFrom(Race.class)) {
          __result.putSerializable("race", (Serializable) Serializable.class.cast(race));
        } else {
          // Reached only when Race implements neither interface, and it fails at navigation time,
          // not at creation.
          throw new UnsupportedOperationException(Race.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id must match an action declared on the league results destination in the
      // navigation graph.
      return R.id.action_leagueResultsFragment_to_leagueRaceResultsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCurrentUserId() {
      return (int) arguments.get("current_user_id");
    }

    @SuppressWarnings("unchecked")
    public int getLeagueId() {
      return (int) arguments.get("league_id");
    }

    @SuppressWarnings("unchecked")
    public Race getRace() {
      return (Race) arguments.get("race");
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
      ActionLeagueResultsToLeagueRaceResults that = (ActionLeagueResultsToLeagueRaceResults) object;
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
      // Races are compared with Race.equals, so two actions built from equal but separate Race
      // objects are equal.
      if (getRace() != null ? !getRace().equals(that.getRace()) : that.getRace() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + getLeagueId();
      result = 31 * result + getCurrentUserId();
      // A null race would add 0, but the constructor prevents that, so Race.hashCode always
      // contributes.
      result = 31 * result + (getRace() != null ? getRace().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionLeagueResultsFragmentToLeagueRaceResultsFragment(actionId=" + getActionId() + "){"
          + "leagueId=" + getLeagueId()
          + ", currentUserId=" + getCurrentUserId()
          + ", race=" + getRace()
          + "}";
    }
  }
}
