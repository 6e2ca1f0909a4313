/*
 * Builds the navigation step from league search to a league screen, carrying one integer league
 * id. The static factory is the only way to create the action. The id is boxed into a map, and
 * getArguments writes it to a Bundle under "league_id", the same key that
 * LeagueFragmentArgs.fromBundle requires. equals and hashCode use the id together with the
 * constant action id.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class SearchLeagueFragmentDirections {
    public static SearchLeagueFragmentDirections.ActionSearchLeagueFragmentToLeagueFragment actionSearchLeagueFragmentToLeagueFragment(int leagueId) {
	        return new SearchLeagueFragmentDirections.ActionSearchLeagueFragmentToLeagueFragment(leagueId);
	    }

    public static class ActionSearchLeagueFragmentToLeagueFragment implements NavDirections {
		/**
		 * Only ever contains "league_id".
		 */
		private final HashMap arguments;

		private ActionSearchLeagueFragmentToLeagueFragment(int leagueId) {
			this.arguments = new HashMap();
			this.arguments.put("league_id", Integer.valueOf(leagueId));
		}

		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// The key is always present, so the Bundle always carries the id.
			if(this.arguments.containsKey("league_id")) {
				int leagueId = ((Integer)this.arguments.get("league_id")).intValue();
				__result.putInt("league_id", leagueId);
			}

			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_searchLeagueFragment_to_league_fragment;
		}

		public int getLeagueId() {
			return ((Integer)this.arguments.get("league_id")).intValue();
		}

		@Override
		public boolean equals(Object object) {
			if(this == object) {
				return true;
			} else if(object != null && SearchLeagueFragmentDirections.ActionSearchLeagueFragmentToLeagueFragment.class == object.getClass()) {
				SearchLeagueFragmentDirections.ActionSearchLeagueFragmentToLeagueFragment that = (SearchLeagueFragmentDirections.ActionSearchLeagueFragmentToLeagueFragment)object;
				// With the key and the action id always matching, equality comes down to the
				// league ids.
				return this.arguments.containsKey("league_id") != that.arguments.containsKey("league_id")?false:(this.getLeagueId() != that.getLeagueId()?false:this.getActionId() == that.getActionId());
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			byte __result = 1;
			// League id 1 gives 31 + 1 = 32, then 31 * 32 = 992 plus the action id.
			int hash = 31 * __result + this.getLeagueId();
			hash = 31 * hash + this.getActionId();
			return hash;
		}

		@Override
		public String toString() {
			return "ActionSearchLeagueFragmentToLeagueFragment(actionId=" + this.getActionId() + "){leagueId=" + this.getLeagueId() + "}";
		}
	}
}
