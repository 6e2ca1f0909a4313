/*
 * Reads the required LeagueGroup argument for the leagues list screen out of a navigation Bundle.
 * fromBundle is the only way to build an instance; it checks that the value exists and is not
 * null, then stores it in a private map that the getter, equals, hashCode and toString read.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.valravel.mspredictor.presentation.view.league.LeaguesView;

import java.io.Serializable;
import java.util.HashMap;

public class LeaguesListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LeaguesListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LeaguesListFragmentArgs fromBundle(Bundle bundle) {
    LeaguesListFragmentArgs __result = new LeaguesListFragmentArgs();
    // Sets the Bundle's class loader to this class's own before the enum is read, so the
    // serialized value can be resolved.
    bundle.setClassLoader(LeaguesListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("leagues_group")) {
      LeaguesView.LeagueGroup leaguesGroup;
      // LeagueGroup is an enum (its values() and ordinal() are used elsewhere), and every Java
      // enum is Serializable, so this test passes and the throw below is not reached.
      if (Parcelable.class.isAssignableFrom(LeaguesView.LeagueGroup.class) || Serializable.class.isAssignableFrom(LeaguesView.LeagueGroup.class)) {
        // The cast throws ClassCastException if the key holds a value of another type.
        leaguesGroup = (LeaguesView.LeagueGroup) bundle.get("leagues_group");
      } else {
        throw new UnsupportedOperationException(LeaguesView.LeagueGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected in the same way as a missing key.
      if (leaguesGroup == null) {
        throw new IllegalArgumentException("Argument \"leagues_group\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leagues_group", leaguesGroup);
    } else {
      throw new IllegalArgumentException("Required argument \"leagues_group\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    LeaguesListFragmentArgs that = (LeaguesListFragmentArgs) object;
    if (arguments.containsKey("leagues_group") != that.arguments.containsKey("leagues_group")) {
      return false;
    }
    // For enum constants equals means identity, so this compares whether both hold the same group.
    if (getLeaguesGroup() != null ? !getLeaguesGroup().equals(that.getLeaguesGroup()) : that.getLeaguesGroup() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Enum hashCode is identity-based, so this value can differ between process runs and should
    // not be stored.
    result = 31 * result + (getLeaguesGroup() != null ? getLeaguesGroup().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "LeaguesListFragmentArgs{"
        + "leaguesGroup=" + getLeaguesGroup()
        + "}";
  }
}
