/*
 * Builds the navigation step from league management to member management, passing one integer
 * league id. The static factory wraps the private constructor, which boxes the id into a map.
 * getArguments copies the id into a Bundle under "league_id", the same key that
 * ManageMembersFragmentArgs.fromBundle requires. equals and hashCode combine the id with the
 * constant action id.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class ManageLeagueFragmentDirections {
    public static ManageLeagueFragmentDirections.ActionManageLeagueFragmentToManageMembersFragment actionManageLeagueFragmentToManageMembersFragment(int leagueId) {
	        return new ManageLeagueFragmentDirections.ActionManageLeagueFragmentToManageMembersFragment(leagueId);
	    }

    public static class ActionManageLeagueFragmentToManageMembersFragment implements NavDirections {
		/**
		 * Holds only "league_id", put once in the constructor.
		 */
		private final HashMap arguments;

		private ActionManageLeagueFragmentToManageMembersFragment(int leagueId) {
			this.arguments = new HashMap();
			this.arguments.put("league_id", Integer.valueOf(leagueId));
		}

		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Always true, since the constructor put the key.
			if(this.arguments.containsKey("league_id")) {
				int leagueId = ((Integer)this.arguments.get("league_id")).intValue();
				__result.putInt("league_id", leagueId);
			}

			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_manageLeagueFragment_to_manageMembersFragment;
		}

		public int getLeagueId() {
			// Unboxes the stored value; it is never null because the key is always set.
			return ((Integer)this.arguments.get("league_id")).intValue();
		}

		@Override
		public boolean equals(Object object) {
			if(this == object) {
				return true;
			} else if(object != null && ManageLeagueFragmentDirections.ActionManageLeagueFragmentToManageMembersFragment.class == object.getClass()) {
				ManageLeagueFragmentDirections.ActionManageLeagueFragmentToManageMembersFragment that = (ManageLeagueFragmentDirections.ActionManageLeagueFragmentToManageMembersFragment)object;
				// Reduces to comparing league ids, as the key check and the action id always match
				// between instances of this class.
				return this.arguments.containsKey("league_id") != that.arguments.containsKey("league_id")?false:(this.getLeagueId() != that.getLeagueId()?false:this.getActionId() == that.getActionId());
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			byte __result = 1;
			// League id 9: 31 + 9 = 40, then 31 * 40 = 1240 plus the action id.
			int hash = 31 * __result + this.getLeagueId();
			hash = 31 * hash + this.getActionId();
			return hash;
		}

		@Override
		public String toString() {
			return "ActionManageLeagueFragmentToManageMembersFragment(actionId=" + this.getActionId() + "){leagueId=" + this.getLeagueId() + "}";
		}
	}
}
