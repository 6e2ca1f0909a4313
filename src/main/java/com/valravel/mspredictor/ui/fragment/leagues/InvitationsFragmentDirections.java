/*
 * Describes the navigation step from the invitations list to a league screen, carrying one integer
 * league id. The static factory is the only entry point because the constructor is private. The id
 * is boxed into a map and later written into a Bundle by getArguments under "league_id". equals
 * and hashCode combine the id with the fixed action id, so actions made from equal ids are
 * interchangeable.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class InvitationsFragmentDirections {
    public static InvitationsFragmentDirections.ActionInvitationsFragmentToLeagueFragment actionInvitationsFragmentToLeagueFragment(int leagueId) {
	        return new InvitationsFragmentDirections.ActionInvitationsFragmentToLeagueFragment(leagueId);
	    }

    public static class ActionInvitationsFragmentToLeagueFragment implements NavDirections {
		/**
		 * Holds just the "league_id" entry, set once in the constructor.
		 */
		private final HashMap arguments;

		private ActionInvitationsFragmentToLeagueFragment(int leagueId) {
			this.arguments = new HashMap();
			this.arguments.put("league_id", Integer.valueOf(leagueId));
		}

		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// The constructor always stores this key, so the id is always written.
			if(this.arguments.containsKey("league_id")) {
				int leagueId = ((Integer)this.arguments.get("league_id")).intValue();
				__result.putInt("league_id", leagueId);
			}

			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_invitationsFragment_to_league_fragment;
		}

		public int getLeagueId() {
			// Unboxes the stored Integer; the key is always present, so this never sees null.
			return ((Integer)this.arguments.get("league_id")).intValue();
		}

		@Override
		public boolean equals(Object object) {
			if(this == object) {
				return true;
			} else if(object != null && InvitationsFragmentDirections.ActionInvitationsFragmentToLeagueFragment.class == object.getClass()) {
				InvitationsFragmentDirections.ActionInvitationsFragmentToLeagueFragment that = (InvitationsFragmentDirections.ActionInvitationsFragmentToLeagueFragment)object;
				return this.arguments.containsKey("league_id") != that.arguments.containsKey("league_id")?false:(this.getLeagueId() != that.getLeagueId()?false:this.getActionId() == that.getActionId());
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			byte __result = 1;
			// Example: id 12 gives 31 + 12 = 43, then 31 * 43 + action id; large values wrap under
			// int arithmetic.
			int hash = 31 * __result + this.getLeagueId();
			hash = 31 * hash + this.getActionId();
			return hash;
		}

		@Override
		public String toString() {
			return "ActionInvitationsFragmentToLeagueFragment(actionId=" + this.getActionId() + "){leagueId=" + this.getLeagueId() + "}";
		}
	}
}
