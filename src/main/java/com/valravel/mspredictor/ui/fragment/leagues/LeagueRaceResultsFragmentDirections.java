/*
 * Builds the single navigation request from the league race results screen to a profile screen,
 * carrying one user id. The factory stores the id in a private map at construction. getArguments
 * copies it into a new Bundle under "user_id" on each call, and getActionId returns the fixed
 * action.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class LeagueRaceResultsFragmentDirections {
  public static ActionLeagueRaceResultsFragmentToProfileFragment actionLeagueRaceResultsFragmentToProfileFragment(
      int userId) {
    return new ActionLeagueRaceResultsFragmentToProfileFragment(userId);
  }

  public static class ActionLeagueRaceResultsFragmentToProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeagueRaceResultsFragmentToProfileFragment(int userId) {
      // The key written here is the only source for getUserId, so the unboxing in the getters
      // always finds a value.
      this.arguments.put("user_id", userId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        int userId = (int) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_leagueRaceResultsFragment_to_profileFragment;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("user_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionLeagueRaceResultsFragmentToProfileFragment.class != object.getClass()) {
          return false;
      }
      ActionLeagueRaceResultsFragmentToProfileFragment that = (ActionLeagueRaceResultsFragmentToProfileFragment) object;
      // Both sides always hold "user_id", so equality comes down to the user id and then the
      // action id.
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: userId 12 gives 31 * 1 + 12 = 43, then 43 * 31 = 1333 plus the action id.
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLeagueRaceResultsFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }
}
