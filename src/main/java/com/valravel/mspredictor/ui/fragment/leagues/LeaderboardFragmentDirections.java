/*
 * Builds the navigation request that carries a user id from the leaderboard screen to a profile
 * screen. The static factory passes the id to a private constructor, which boxes it into a private
 * map. getArguments later copies it into a new Bundle under "user_id", and getActionId names the
 * fixed action. The map is written only in the constructor, so an instance does not change after
 * creation.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class LeaderboardFragmentDirections {
  public static ActionLeaderboardFragmentToProfileFragment actionLeaderboardFragmentToProfileFragment(
      int userId) {
    return new ActionLeaderboardFragmentToProfileFragment(userId);
  }

  public static class ActionLeaderboardFragmentToProfileFragment implements NavDirections {
    /**
     * Keyed by the same strings used in the Bundle, so the getter, equals, hashCode and
     * getArguments all read the one value stored here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeaderboardFragmentToProfileFragment(int userId) {
      this.arguments.put("user_id", userId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        // Unboxes the Integer stored by the constructor, which puts this key unconditionally.
        int userId = (int) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_leaderboard_fragment_to_profileFragment;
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
      if (object == null || ActionLeaderboardFragmentToProfileFragment.class != object.getClass()) {
          return false;
      }
      ActionLeaderboardFragmentToProfileFragment that = (ActionLeaderboardFragmentToProfileFragment) object;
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
      // Example: userId 7 gives 31 * 1 + 7 = 38, and the action id is then added to 38 * 31 =
      // 1178.
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLeaderboardFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }
}
