/*
 * Reads the required league id from ManageMembersFragment's argument Bundle and exposes it as an
 * int. fromBundle is the sole way to build an instance and throws IllegalArgumentException when
 * "league_id" is missing. Each instance therefore holds exactly that one value, which equals,
 * hashCode and toString use.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ManageMembersFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();

	private ManageMembersFragmentArgs() {
	}

	public static com.valravel.mspredictor.ui.fragment.leagues.ManageMembersFragmentArgs fromBundle(Bundle bundle) {
		ManageMembersFragmentArgs __result = new ManageMembersFragmentArgs();
		// Done before reading; a null bundle throws NullPointerException here.
		bundle.setClassLoader(ManageMembersFragmentArgs.class.getClassLoader());
		if(bundle.containsKey("league_id")) {
			// A non-int value under this key is read as 0 rather than rejected.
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
		} else if(object != null && ManageMembersFragmentArgs.class == object.getClass()) {
			com.valravel.mspredictor.ui.fragment.leagues.ManageMembersFragmentArgs that = (com.valravel.mspredictor.ui.fragment.leagues.ManageMembersFragmentArgs)object;
			return this.arguments.containsKey("league_id") != that.arguments.containsKey("league_id")?false:this.getLeagueId() == that.getLeagueId();
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		byte __result = 1;
		// League id 20 gives 31 * 1 + 20 = 51.
		int hash = 31 * __result + this.getLeagueId();
		return hash;
	}

	@Override
	public String toString() {
		return "ManageMembersFragmentArgs{leagueId=" + this.getLeagueId() + "}";
	}
}
