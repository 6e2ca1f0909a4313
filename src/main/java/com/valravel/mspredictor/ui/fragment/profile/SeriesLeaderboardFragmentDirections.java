/*
 * Builds the navigation action from the series leaderboard to the profile screen. The factory
 * method wraps a user id in an object that reports the action id and builds a new Bundle holding
 * that id on each getArguments call.
 */
package com.valravel.mspredictor.ui.fragment.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

public class SeriesLeaderboardFragmentDirections {
  @NonNull
  public static ActionSeriesLeaderboardFragmentToProfileFragment actionSeriesLeaderboardFragmentToProfileFragment(
      int userId) {
    return new ActionSeriesLeaderboardFragmentToProfileFragment(userId);
  }

  public static class ActionSeriesLeaderboardFragmentToProfileFragment implements NavDirections {
    private final int userId;

    private ActionSeriesLeaderboardFragmentToProfileFragment(int userId) {
      this.userId = userId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is "user_id", the one ProfileFragmentArgs.fromBundle requires, not the "userId"
      // spelling that SeriesLeaderboardFragmentArgs uses.
      __result.putInt("user_id", userId);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_seriesLeaderboardFragment_to_profileFragment;
    }
  }
}
