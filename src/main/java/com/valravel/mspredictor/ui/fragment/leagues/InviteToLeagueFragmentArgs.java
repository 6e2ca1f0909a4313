/*
 * Reads the league id that InviteToLeagueFragment needs out of its argument Bundle and exposes it
 * as an int. fromBundle is the only way to build an instance and refuses a Bundle without the
 * "league_id" key, so a built object always holds the id. equals, hashCode and toString all rest
 * on that one value.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InviteToLeagueFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();

	private InviteToLeagueFragmentArgs() {
	}

	public static com.valravel.mspredictor.ui.fragment.leagues.InviteToLeagueFragmentArgs fromBundle(Bundle bundle) {
		InviteToLeagueFragmentArgs __result = new InviteToLeagueFragmentArgs();
		// Set before any value is read; a null bundle fails here with NullPointerException.
		bundle.setClassLoader(InviteToLeagueFragmentArgs.class.getClassLoader());
		// Only the key's presence is checked; a value of another type stored under it reads as 0
		// through getInt.
		if(bundle.containsKey("league_id")) {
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
		} else if(object != null && InviteToLeagueFragmentArgs.class == object.getClass()) {
			com.valravel.mspredictor.ui.fragment.leagues.InviteToLeagueFragmentArgs that = (com.valravel.mspredictor.ui.fragment.leagues.InviteToLeagueFragmentArgs)object;
			return this.arguments.containsKey("league_id") != that.arguments.containsKey("league_id")?false:this.getLeagueId() == that.getLeagueId();
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		byte __result = 1;
		// League id 7 gives 31 * 1 + 7 = 38.
		int hash = 31 * __result + this.getLeagueId();
		return hash;
	}

	@Override
	public String toString() {
		return "InviteToLeagueFragmentArgs{leagueId=" + this.getLeagueId() + "}";
	}
}
