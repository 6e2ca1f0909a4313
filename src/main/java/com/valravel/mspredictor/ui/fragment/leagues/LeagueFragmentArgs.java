/*
 * Unpacks the required league id from LeagueFragment's argument Bundle. fromBundle is the only way
 * to create an instance and throws if "league_id" is absent, so every instance holds the id.
 * getLeagueId returns it, and equals, hashCode and toString depend on it.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LeagueFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();

	private LeagueFragmentArgs() {
	}

	public static LeagueFragmentArgs fromBundle(Bundle bundle) {
		LeagueFragmentArgs __result = new LeagueFragmentArgs();
		// Runs before any read; a null bundle throws NullPointerException here.
		bundle.setClassLoader(LeagueFragmentArgs.class.getClassLoader());
		if(bundle.containsKey("league_id")) {
			// A value stored under this key that is not an int reads as 0.
			int leagueId = bundle.getInt("league_id");
			__result.arguments.put("league_id", Integer.valueOf(leagueId));
			return __result;
		} else {
			throw new IllegalArgumentException("Required argument \"league_id\" is missing and does not have an android:defaultValue");
		}
	}

	public int getLeagueId() {
		return ((Integer)this.arguments.get("league_id")).intValue();
	}

	@Override
	public boolean equals(Object object) {
		if(this == object) {
			return true;
		} else if(object != null && LeagueFragmentArgs.class == object.getClass()) {
			LeagueFragmentArgs that = (LeagueFragmentArgs)object;
			return this.arguments.containsKey("league_id") != that.arguments.containsKey("league_id")?false:this.getLeagueId() == that.getLeagueId();
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		byte __result = 1;
		// For league id 3: 31 * 1 + 3 = 34.
		int hash = 31 * __result + this.getLeagueId();
		return hash;
	}

	@Override
	public String toString() {
		return "LeagueFragmentArgs{leagueId=" + this.getLeagueId() + "}";
	}
}
