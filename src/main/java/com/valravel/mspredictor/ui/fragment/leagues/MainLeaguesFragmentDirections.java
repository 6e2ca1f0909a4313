/*
 * Supplies every navigation request that leaves the main leagues screen. Three go to create
 * league, search league and invitations and carry no arguments. Two carry data, one a league id
 * and one a LeagueGroup, and each keeps it in a private map. getArguments turns that map into a
 * Bundle for the navigation library, and equals and hashCode include the action id.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;
import com.valravel.mspredictor.presentation.view.league.LeaguesView;

import java.io.Serializable;
import java.util.HashMap;

public class MainLeaguesFragmentDirections {
  @SuppressWarnings("unchecked")
  public static NavDirections actionToCreateLeague() {
    // Argument-free actions reuse ActionOnlyNavDirections, so they give an empty Bundle and
    // compare by action id alone.
    return new ActionOnlyNavDirections(R.id.action_leaguesFragment_to_createLeagueFragment);
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionToSearchLeague() {
    // Uses a different action resource from LeaguesFragmentDirections.actionToSearchLeague,
    // because each action belongs to its own source destination.
    return new ActionOnlyNavDirections(R.id.action_mainLeaguesFragment_to_searchLeagueFragment);
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionToInvitations() {
    return new ActionOnlyNavDirections(R.id.action_navigation_leagues_to_invitationsFragment);
  }

  @SuppressWarnings("unchecked")
  public static ActionNavigationLeaguesToLeagueFragment actionToLeague(int leagueId) {
    // Gives the same single league_id argument as the leagues list's league action, but under this
    // screen's own action id.
    return new ActionNavigationLeaguesToLeagueFragment(leagueId);
  }

  @SuppressWarnings("unchecked")
  public static ActionNavigationLeaguesToLeaguesFragment actionToLeagues(
      LeaguesView.LeagueGroup leaguesGroup) {
    // A null group throws IllegalArgumentException here, when the action is created.
    return new ActionNavigationLeaguesToLeaguesFragment(leaguesGroup);
  }

  public static class ActionNavigationLeaguesToLeagueFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationLeaguesToLeagueFragment(int leagueId) {
      // The key is always put, so getLeagueId and getArguments always find a value.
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
      // This id must match an action declared on this screen's destination in the navigation
      // graph.
      return R.id.action_navigation_leagues_to_league_fragment;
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
      ActionNavigationLeaguesToLeagueFragment that = (ActionNavigationLeaguesToLeagueFragment) object;
      if (arguments.containsKey("league_id") != that.arguments.containsKey("league_id")) {
        return false;
      }
      if (getLeagueId() != that.getLeagueId()) {
        return false;
      }
      // Two league actions with the same id but from different source screens are not equal
      // because their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // With leagueId 3 the result is 31 * (31 + 3) + actionId, that is 1054 + actionId.
      result = 31 * result + getLeagueId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionNavigationLeaguesToLeagueFragment(actionId=" + getActionId() + "){"
          + "leagueId=" + getLeagueId()
          + "}";
    }
  }

  public static class ActionNavigationLeaguesToLeaguesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationLeaguesToLeaguesFragment(
        LeaguesView.LeagueGroup leaguesGroup) {
      // The null check comes before storing, so no instance ever holds a null group.
      if (leaguesGroup == null) {
        throw new IllegalArgumentException("Argument \"leagues_group\" is marked as non-null but was passed a null value.");
      }
      arguments.put("leagues_group", leaguesGroup);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("leagues_group")) {
        LeaguesView.LeagueGroup leaguesGroup = (LeaguesView.LeagueGroup) arguments.get("leagues_group");
        // The stored group is never null, and an enum is Serializable, so unless LeagueGroup also
        // implements Parcelable the putSerializable branch is taken.
        if (Parcelable.class.isAssignableFrom(LeaguesView.LeagueGroup.class) || leaguesGroup == null) {
          __result.putParcelable("leagues_group", (Parcelable) Parcelable.class.cast(leaguesGroup));
        } else if (Serializable.class.isAssignableFrom(LeaguesView.LeagueGroup.class)) {
          __result.putSerializable("leagues_group", (Serializable) Serializable.class.cast(leaguesGroup));
        } else {
          // Reached only if LeagueGroup were neither Parcelable nor Serializable, and an enum
          // cannot be neither.
          throw new UnsupportedOperationException(LeaguesView.LeagueGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Leads to the leagues list, whose LeaguesListFragmentArgs reads the same "leagues_group"
      // key back.
      return R.id.action_navigation_leagues_to_leaguesFragment;
    }

    @SuppressWarnings("unchecked")
    public LeaguesView.LeagueGroup getLeaguesGroup() {
      return (LeaguesView.LeagueGroup) arguments.get("leagues_group");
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
      ActionNavigationLeaguesToLeaguesFragment that = (ActionNavigationLeaguesToLeaguesFragment) object;
      if (arguments.containsKey("leagues_group") != that.arguments.containsKey("leagues_group")) {
        return false;
      }
      // For enum constants equals means identity, so this compares whether both hold the same
      // group.
      if (getLeaguesGroup() != null ? !getLeaguesGroup().equals(that.getLeaguesGroup()) : that.getLeaguesGroup() != null) {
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
      // The group is never null here, so its identity-based hash always contributes and can change
      // between process runs.
      result = 31 * result + (getLeaguesGroup() != null ? getLeaguesGroup().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionNavigationLeaguesToLeaguesFragment(actionId=" + getActionId() + "){"
          + "leaguesGroup=" + getLeaguesGroup()
          + "}";
    }
  }
}
