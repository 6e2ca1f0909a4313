/*
 * Supplies the navigation requests that leave the leagues list: one to league search with no
 * arguments, and one to a single league carrying its id. The league action stores its id in a
 * private map, and getArguments turns that map into a Bundle for the navigation library. Its
 * equals and hashCode include the action id.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class LeaguesFragmentDirections {
  @SuppressWarnings("unchecked")
  public static NavDirections actionToSearchLeague() {
    // ActionOnlyNavDirections carries only the action id and gives an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_leaguesFragment_to_searchLeagueFragment);
  }

  @SuppressWarnings("unchecked")
  public static ActionLeaguesListToLeagueFragment actionToLeague(int leagueId) {
    return new ActionLeaguesListToLeagueFragment(leagueId);
  }

  public static class ActionLeaguesListToLeagueFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeaguesListToLeagueFragment(int leagueId) {
      // The key is always put here, so getArguments always writes league_id and getLeagueId never
      // unboxes null.
      arguments.put("league_id", leagueId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("league_id")) {
        int leagueId;
        leagueId = (int) arguments.get("league_id");
        __result.putInt("league_id", leagueId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id must match an action declared on the leagues list destination in the
      // navigation graph.
      return R.id.action_leaguesListFragment_to_league_fragment;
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
      ActionLeaguesListToLeagueFragment that = (ActionLeaguesListToLeagueFragment) object;
      if (arguments.containsKey("league_id") != that.arguments.containsKey("league_id")) {
        return false;
      }
      if (getLeagueId() != that.getLeagueId()) {
        return false;
      }
      // Two actions with the same league id but different action ids count as different.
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
      // With leagueId 3 the result is 31 * (31 + 3) + actionId, that is 1054 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionLeaguesListFragmentToLeagueFragment(actionId=" + getActionId() + "){"
          + "leagueId=" + getLeagueId()
          + "}";
    }
  }
}
