/*
 * Pulls the required League object out of ManageLeagueFragment's argument Bundle. fromBundle
 * checks, in order, that the key exists, that League can be carried in a Bundle at all, and that
 * the stored value is not null, throwing at each failed step. An instance it returns therefore
 * always holds a non-null League. equals and hashCode defer to League's own equals and hashCode.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.valravel.domain.model.leagues.League;

import java.io.Serializable;
import java.util.HashMap;

public class ManageLeagueFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();

	private ManageLeagueFragmentArgs() {
	}

	public static com.valravel.mspredictor.ui.fragment.leagues.ManageLeagueFragmentArgs fromBundle(Bundle bundle) {
		ManageLeagueFragmentArgs __result = new ManageLeagueFragmentArgs();
		bundle.setClassLoader(ManageLeagueFragmentArgs.class.getClassLoader());
		if(bundle.containsKey("league")) {
			// Run-time reflection check: League must implement Parcelable or Serializable,
			// otherwise UnsupportedOperationException is thrown.
			if(!Parcelable.class.isAssignableFrom(League.class) && !Serializable.class.isAssignableFrom(League.class)) {
				throw new UnsupportedOperationException(League.class.getName() +
						" must implement Parcelable or Serializable or must be an Enum.");
			} else {
				// Bundle.get returns whatever is stored; a value of another type makes this cast
				// throw ClassCastException.
				League league = (League)bundle.get("league");
				// An explicitly stored null passes the key check but is refused here.
				if(league == null) {
					throw new IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.");
				} else {
					__result.arguments.put("league", league);
					return __result;
				}
			}
		} else {
			throw new IllegalArgumentException("Required argument \"league\" is missing and does not have an android:defaultValue");
		}
	}

	public League getLeague() {
		return (League)this.arguments.get("league");
	}

	@Override
	public boolean equals(Object object) {
		if(this == object) {
			return true;
		} else if(object != null && ManageLeagueFragmentArgs.class == object.getClass()) {
			com.valravel.mspredictor.ui.fragment.leagues.ManageLeagueFragmentArgs that = (com.valravel.mspredictor.ui.fragment.leagues.ManageLeagueFragmentArgs)object;
			if(this.arguments.containsKey("league") != that.arguments.containsKey("league")) {
				return false;
			} else {
				// The comparison is null-safe, though fromBundle never stores null.
				return this.getLeague() != null?this.getLeague().equals(that.getLeague()):that.getLeague() == null;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		byte __result = 1;
		// Example: a League whose hashCode is 100 gives 31 + 100 = 131; a null league would count
		// as 0.
		int hash = 31 * __result + (this.getLeague() != null?this.getLeague().hashCode():0);
		return hash;
	}

	@Override
	public String toString() {
		return "ManageLeagueFragmentArgs{league=" + this.getLeague() + "}";
	}
}
