/*
 * Offers one static factory per navigation action out of the league screen, each returning a small
 * NavDirections object with a fixed action id and arguments captured once at construction.
 * Navigation reads getActionId and getArguments, and getArguments copies the captured values into
 * a fresh Bundle on each call. Integer arguments travel under "user_id", "league_id" and
 * "current_user_id". The Race and League objects travel under "race" and "league", stored as
 * Parcelable or Serializable depending on what those domain types implement. A null race or league
 * is rejected when the object is built, not when it is used.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.R;

import java.io.Serializable;
import java.util.HashMap;

public class LeagueFragmentDirections {
  /**
   * Each factory below only forwards its parameters to the matching private constructor, which is
   * the sole place arguments enter an instance.
   */
  public static ActionLeagueFragmentToProfileFragment actionLeagueFragmentToProfileFragment(
      int userId) {
    return new ActionLeagueFragmentToProfileFragment(userId);
  }

  public static ActionLeagueFragmentToInviteToLeagueFragment actionLeagueFragmentToInviteToLeagueFragment(
      int leagueId) {
    return new ActionLeagueFragmentToInviteToLeagueFragment(leagueId);
  }

  /**
   * The results and leaderboard factories take identical parameters; the two objects they build
   * differ only in the action id they report.
   */
  public static ActionLeagueFragmentToLeagueResultsFragment actionLeagueFragmentToLeagueResultsFragment(
      int leagueId, int currentUserId) {
    return new ActionLeagueFragmentToLeagueResultsFragment(leagueId, currentUserId);
  }

  public static ActionLeagueFragmentToLeaderboardFragment actionLeagueFragmentToLeaderboardFragment(
      int leagueId, int currentUserId) {
    return new ActionLeagueFragmentToLeaderboardFragment(leagueId, currentUserId);
  }

  /**
   * Passing a null race throws IllegalArgumentException from the constructor, so the failure
   * happens here rather than when getArguments builds the Bundle.
   */
  public static ActionLeagueFragmentToLeagueRaceResultsFragment actionLeagueFragmentToLeagueRaceResultsFragment(
      int leagueId, int currentUserId, Race race) {
    return new ActionLeagueFragmentToLeagueRaceResultsFragment(leagueId, currentUserId, race);
  }

  /**
   * A null league is rejected the same way as a null race.
   */
  public static ActionLeagueFragmentToManageLeagueFragment actionLeagueFragmentToManageLeagueFragment(
      League league) {
    return new ActionLeagueFragmentToManageLeagueFragment(league);
  }

  /**
   * Profile action: a single int under "user_id", and getArguments returns a Bundle with exactly
   * that one entry.
   */
  public static class ActionLeagueFragmentToProfileFragment implements NavDirections {
    /**
     * Values are boxed on put and unboxed by the getters; the map is private and only written in
     * the constructor, so its contents are fixed once the constructor returns.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeagueFragmentToProfileFragment(int userId) {
      this.arguments.put("user_id", userId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        // The int is written with putInt, so the receiving side must read it back with getInt
        // under the same key.
        int userId = (int) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_league_fragment_to_profileFragment;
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
      if (object == null || ActionLeagueFragmentToProfileFragment.class != object.getClass()) {
          return false;
      }
      ActionLeagueFragmentToProfileFragment that = (ActionLeagueFragmentToProfileFragment) object;
      // Key presence is compared before the value; the constructor always stores "user_id", so for
      // factory-built objects the comparison comes down to the ints and then the action id.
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
      return "ActionLeagueFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }

  /**
   * Invite action: a single int under "league_id" and nothing else.
   */
  public static class ActionLeagueFragmentToInviteToLeagueFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeagueFragmentToInviteToLeagueFragment(int leagueId) {
      this.arguments.put("league_id", leagueId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("league_id")) {
        int leagueId = (int) arguments.get("league_id");
        __result.putInt("league_id", leagueId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_league_fragment_to_inviteToLeagueFragment;
    }

    @SuppressWarnings("unchecked")
    public int getLeagueId() {
      // Unboxing would throw NullPointerException if the key were absent, which the constructor
      // rules out.
      return (int) arguments.get("league_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionLeagueFragmentToInviteToLeagueFragment.class != object.getClass()) {
          return false;
      }
      ActionLeagueFragmentToInviteToLeagueFragment that = (ActionLeagueFragmentToInviteToLeagueFragment) object;
      if (arguments.containsKey("league_id") != that.arguments.containsKey("league_id")) {
        return false;
      }
      if (getLeagueId() != that.getLeagueId()) {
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
      // Same 31-based mix as the profile action, with the league id in place of the user id.
      result = 31 * result + getLeagueId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLeagueFragmentToInviteToLeagueFragment(actionId=" + getActionId() + "){"
          + "leagueId=" + getLeagueId()
          + "}";
    }
  }

  /**
   * Results action: two ints written under "league_id" and "current_user_id".
   */
  public static class ActionLeagueFragmentToLeagueResultsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeagueFragmentToLeagueResultsFragment(int leagueId, int currentUserId) {
      this.arguments.put("league_id", leagueId);
      this.arguments.put("current_user_id", currentUserId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("league_id")) {
        int leagueId = (int) arguments.get("league_id");
        __result.putInt("league_id", leagueId);
      }
      if (arguments.containsKey("current_user_id")) {
        int currentUserId = (int) arguments.get("current_user_id");
        __result.putInt("current_user_id", currentUserId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_league_fragment_to_leagueResultsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getLeagueId() {
      return (int) arguments.get("league_id");
    }

    @SuppressWarnings("unchecked")
    public int getCurrentUserId() {
      return (int) arguments.get("current_user_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionLeagueFragmentToLeagueResultsFragment.class != object.getClass()) {
          return false;
      }
      ActionLeagueFragmentToLeagueResultsFragment that = (ActionLeagueFragmentToLeagueResultsFragment) object;
      if (arguments.containsKey("league_id") != that.arguments.containsKey("league_id")) {
        return false;
      }
      if (getLeagueId() != that.getLeagueId()) {
        return false;
      }
      // The second key goes through the same presence-then-value test as the first, and the action
      // id is compared last.
      if (arguments.containsKey("current_user_id") != that.arguments.containsKey("current_user_id")) {
        return false;
      }
      if (getCurrentUserId() != that.getCurrentUserId()) {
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
      // Example: leagueId 3 and currentUserId 5 give 34, then 34 * 31 + 5 = 1059, then 1059 * 31 =
      // 32829 plus the action id.
      result = 31 * result + getLeagueId();
      result = 31 * result + getCurrentUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLeagueFragmentToLeagueResultsFragment(actionId=" + getActionId() + "){"
          + "leagueId=" + getLeagueId()
          + ", currentUserId=" + getCurrentUserId()
          + "}";
    }
  }

  /**
   * Leaderboard action: writes "league_id" and "current_user_id", the two keys
   * LeagueLeaderboardFragmentArgs.fromBundle requires, so its Bundle passes that parser's presence
   * checks.
   */
  public static class ActionLeagueFragmentToLeaderboardFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeagueFragmentToLeaderboardFragment(int leagueId, int currentUserId) {
      this.arguments.put("league_id", leagueId);
      this.arguments.put("current_user_id", currentUserId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("league_id")) {
        int leagueId = (int) arguments.get("league_id");
        __result.putInt("league_id", leagueId);
      }
      if (arguments.containsKey("current_user_id")) {
        int currentUserId = (int) arguments.get("current_user_id");
        __result.putInt("current_user_id", currentUserId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is the only thing that tells this object apart from the results action,
      // whose arguments are identical.
      return R.id.action_league_fragment_to_leaderboardFragment;
    }

    @SuppressWarnings("unchecked")
    public int getLeagueId() {
      return (int) arguments.get("league_id");
    }

    @SuppressWarnings("unchecked")
    public int getCurrentUserId() {
      return (int) arguments.get("current_user_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionLeagueFragmentToLeaderboardFragment.class != object.getClass()) {
          return false;
      }
      ActionLeagueFragmentToLeaderboardFragment that = (ActionLeagueFragmentToLeaderboardFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getLeagueId();
      result = 31 * result + getCurrentUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLeagueFragmentToLeaderboardFragment(actionId=" + getActionId() + "){"
          + "leagueId=" + getLeagueId()
          + ", currentUserId=" + getCurrentUserId()
          + "}";
    }
  }

  /**
   * Race results action: writes "league_id", "current_user_id" and "race", the three keys
   * LeagueRaceResultsFragmentArgs.fromBundle requires. That parser also rejects a null race, which
   * this constructor already prevents.
   */
  public static class ActionLeagueFragmentToLeagueRaceResultsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeagueFragmentToLeagueRaceResultsFragment(int leagueId, int currentUserId,
        Race race) {
      // The two ints are stored before the race check; if the check throws, the half-filled object
      // is never returned to the caller.
      this.arguments.put("league_id", leagueId);
      this.arguments.put("current_user_id", currentUserId);
      if (race == null) {
        throw new IllegalArgumentException("Argument \"race\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("race", race);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("league_id")) {
        int leagueId = (int) arguments.get("league_id");
        __result.putInt("league_id", leagueId);
      }
      if (arguments.containsKey("current_user_id")) {
        int currentUserId = (int) arguments.get("current_user_id");
        __result.putInt("current_user_id", currentUserId);
      }
      if (arguments.containsKey("race")) {
        Race race = (Race) arguments.get("race");
        // Parcelable types and null values are stored as Parcelable, other types must be Serializable
        if (Parcelable.class.isAssignableFrom(Race.class) || race == null) {
          __result.putParcelable("race", (Parcelable) Parcelable.class.cast(race));
        } else if (Serializable.class.isAssignableFrom(Race.class)) {
          // Reached only when Race does not implement Parcelable but does implement Serializable;
          // the test is on the class, so every call takes the same branch.
          __result.putSerializable("race", (Serializable) Serializable.class.cast(race));
        } else {
          // This failure comes from getArguments, not the constructor, so building the object
          // succeeds and the error appears only when a Bundle is requested.
          throw new UnsupportedOperationException(Race.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_league_fragment_to_leagueRaceResultsFragment;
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
      // Returns the same Race reference the caller passed to the factory.
      return (Race) arguments.get("race");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionLeagueFragmentToLeagueRaceResultsFragment.class != object.getClass()) {
          return false;
      }
      ActionLeagueFragmentToLeagueRaceResultsFragment that = (ActionLeagueFragmentToLeagueRaceResultsFragment) object;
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
      // Races are compared with Race.equals, with two nulls counting as equal, so whether two
      // directions match depends on how Race defines equality.
      if (getRace() != null ? !getRace().equals(that.getRace()) : that.getRace() != null) {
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
      result = 31 * result + getLeagueId();
      result = 31 * result + getCurrentUserId();
      // A null race contributes 0, consistent with equals treating two null races as equal.
      result = 31 * result + (getRace() != null ? getRace().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The race is printed through its own toString.
      return "ActionLeagueFragmentToLeagueRaceResultsFragment(actionId=" + getActionId() + "){"
          + "leagueId=" + getLeagueId()
          + ", currentUserId=" + getCurrentUserId()
          + ", race=" + getRace()
          + "}";
    }
  }

  /**
   * Manage action: carries the whole League object under "league" rather than an id.
   */
  public static class ActionLeagueFragmentToManageLeagueFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeagueFragmentToManageLeagueFragment(League league) {
      if (league == null) {
        throw new IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.");
      }
      // Stored after the null check, so getLeague never returns null for an object built by the
      // factory.
      this.arguments.put("league", league);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("league")) {
        League league = (League) arguments.get("league");
        // Parcelable types and null values are stored as Parcelable, other types must be Serializable
        if (Parcelable.class.isAssignableFrom(League.class) || league == null) {
          __result.putParcelable("league", (Parcelable) Parcelable.class.cast(league));
        } else if (Serializable.class.isAssignableFrom(League.class)) {
          // Reached only when League does not implement Parcelable but does implement
          // Serializable; the class-level test gives the same branch on every call.
          __result.putSerializable("league", (Serializable) Serializable.class.cast(league));
        } else {
          // As in the race case, an unsupported League type fails only when getArguments is
          // called.
          throw new UnsupportedOperationException(League.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_league_fragment_to_manageLeagueFragment;
    }

    @SuppressWarnings("unchecked")
    public League getLeague() {
      return (League) arguments.get("league");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionLeagueFragmentToManageLeagueFragment.class != object.getClass()) {
          return false;
      }
      ActionLeagueFragmentToManageLeagueFragment that = (ActionLeagueFragmentToManageLeagueFragment) object;
      if (arguments.containsKey("league") != that.arguments.containsKey("league")) {
        return false;
      }
      // League equality is delegated to League.equals, so two directions carrying distinct but
      // equal League objects compare equal.
      if (getLeague() != null ? !getLeague().equals(that.getLeague()) : that.getLeague() != null) {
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
      // Example: a League whose hashCode is 40 gives 31 + 40 = 71, then 71 * 31 = 2201 plus the
      // action id.
      result = 31 * result + (getLeague() != null ? getLeague().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The league is printed through its own toString, so this string is only as informative as
      // that method.
      return "ActionLeagueFragmentToManageLeagueFragment(actionId=" + getActionId() + "){"
          + "league=" + getLeague()
          + "}";
    }
  }
}
