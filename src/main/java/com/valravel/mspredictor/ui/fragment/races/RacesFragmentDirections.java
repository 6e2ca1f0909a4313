/*
 * Builds the four navigation actions that leave the races screen. Actions with arguments pack them
 * into a new Bundle and wrap it, with the action id, in the private Action class. The calendar
 * pager action carries no arguments, so it uses ActionOnlyNavDirections instead.
 */
package com.valravel.mspredictor.ui.fragment.races;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

public class RacesFragmentDirections {
  @NonNull
  public static NavDirections actionNavigationRacesToStandingsFragment(int raceId) {
    Bundle arguments = new Bundle();
    arguments.putInt("raceId", raceId);
    return new Action(R.id.action_navigation_races_to_standingsFragment, arguments);
  }

  @NonNull
  public static NavDirections actionNavigationRacesToCalendarPagerFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_races_to_calendarPagerFragment);
  }

  @NonNull
  public static NavDirections actionNavigationRacesToEditPredictionFragment(int raceId,
      boolean loadPrevious) {
    Bundle arguments = new Bundle();
    arguments.putInt("raceId", raceId);
    arguments.putBoolean("loadPrevious", loadPrevious);
    return new Action(R.id.action_navigation_races_to_editPredictionFragment, arguments);
  }

  @NonNull
  public static NavDirections actionNavigationRacesToPredictionResultPagerFragment(int raceId,
      @NonNull String raceName) {
    Bundle arguments = new Bundle();
    arguments.putInt("raceId", raceId);
    // raceName is stored exactly as given, because nothing here enforces the annotation.
    arguments.putString("raceName", raceName);
    return new Action(R.id.action_navigation_races_to_predictionResultPagerFragment, arguments);
  }

  /**
   * Keeps the Bundle it was given and returns that same object from getArguments, so a change made
   * through one call shows in the next.
   */
  private static class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    private Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      return arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }
  }
}
