/*
 * Builds the navigation request that moves from league creation to the league screen, carrying one
 * integer league id. The static factory is the only way to create the action, since its
 * constructor is private, and it stores the id in a map that getArguments copies into a Bundle
 * under the key "league_id". Equality and hashing use the id and the fixed action id, so two
 * actions built from the same id compare equal.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class CreateLeagueFragmentDirections {
    /**
     * Wraps the given id unchanged; any int, including zero or a negative value, is accepted.
     */
    public static CreateLeagueFragmentDirections.ActionCreateLeagueFragmentToLeagueFragment actionCreateLeagueFragmentToLeagueFragment(int leagueId) {
	        return new CreateLeagueFragmentDirections.ActionCreateLeagueFragmentToLeagueFragment(leagueId);
	    }

    public static class ActionCreateLeagueFragmentToLeagueFragment implements NavDirections {
		/**
		 * Raw map from argument key to boxed value; it only ever holds "league_id".
		 */
		private final HashMap arguments;

		private ActionCreateLeagueFragmentToLeagueFragment(int leagueId) {
			this.arguments = new HashMap();
			this.arguments.put("league_id", Integer.valueOf(leagueId));
		}

		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Always true here because the constructor stores the key, so the Bundle always
			// carries the id.
			if(this.arguments.containsKey("league_id")) {
				int leagueId = ((Integer)this.arguments.get("league_id")).intValue();
				__result.putInt("league_id", leagueId);
			}

			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_createLeagueFragment_to_league_fragment;
		}

		public int getLeagueId() {
			return ((Integer)this.arguments.get("league_id")).intValue();
		}

		@Override
		public boolean equals(Object object) {
			if(this == object) {
				return true;
			} else if(object != null && CreateLeagueFragmentDirections.ActionCreateLeagueFragmentToLeagueFragment.class == object.getClass()) {
				CreateLeagueFragmentDirections.ActionCreateLeagueFragmentToLeagueFragment that = (CreateLeagueFragmentDirections.ActionCreateLeagueFragmentToLeagueFragment)object;
				// The key-presence test always matches between two instances, so the result rests
				// on the league id; the action id is a constant of this class and so also matches.
				return this.arguments.containsKey("league_id") != that.arguments.containsKey("league_id")?false:(this.getLeagueId() != that.getLeagueId()?false:this.getActionId() == that.getActionId());
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			byte __result = 1;
			// For league id 5 this gives 31 * 1 + 5 = 36, and the next line gives 31 * 36 + action
			// id; int overflow wraps silently.
			int hash = 31 * __result + this.getLeagueId();
			hash = 31 * hash + this.getActionId();
			return hash;
		}

		@Override
		public String toString() {
			return "ActionCreateLeagueFragmentToLeagueFragment(actionId=" + this.getActionId() + "){leagueId=" + this.getLeagueId() + "}";
		}
	}
}
