/*
 * Builds the navigation step from the invite screen to a user's profile, carrying one integer user
 * id. The private constructor leaves the static factory as the only way in. The factory stores the
 * id in a map, and getArguments writes it into a Bundle under "user_id". equals and hashCode use
 * the user id together with the constant action id.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class InviteToLeagueFragmentDirections {
    /**
     * Accepts any int unchanged; no range check is made.
     */
    public static InviteToLeagueFragmentDirections.ActionInviteToLeagueFragmentToProfileFragment actionInviteToLeagueFragmentToProfileFragment(int userId) {
	        return new InviteToLeagueFragmentDirections.ActionInviteToLeagueFragmentToProfileFragment(userId);
	    }

    public static class ActionInviteToLeagueFragmentToProfileFragment implements NavDirections {
		/**
		 * Only ever holds the "user_id" entry.
		 */
		private final HashMap arguments;

		private ActionInviteToLeagueFragmentToProfileFragment(int userId) {
			this.arguments = new HashMap();
			this.arguments.put("user_id", Integer.valueOf(userId));
		}

		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// The constructor always puts this key, so the Bundle always gets the id.
			if(this.arguments.containsKey("user_id")) {
				int userId = ((Integer)this.arguments.get("user_id")).intValue();
				__result.putInt("user_id", userId);
			}

			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_inviteToLeagueFragment_to_profileFragment;
		}

		public int getUserId() {
			return ((Integer)this.arguments.get("user_id")).intValue();
		}

		@Override
		public boolean equals(Object object) {
			if(this == object) {
				return true;
			} else if(object != null && InviteToLeagueFragmentDirections.ActionInviteToLeagueFragmentToProfileFragment.class == object.getClass()) {
				InviteToLeagueFragmentDirections.ActionInviteToLeagueFragmentToProfileFragment that = (InviteToLeagueFragmentDirections.ActionInviteToLeagueFragmentToProfileFragment)object;
				// Since both instances always hold the key and share the action id, this reduces
				// to comparing user ids.
				return this.arguments.containsKey("user_id") != that.arguments.containsKey("user_id")?false:(this.getUserId() != that.getUserId()?false:this.getActionId() == that.getActionId());
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			byte __result = 1;
			// User id 40 gives 31 + 40 = 71, then 31 * 71 + action id.
			int hash = 31 * __result + this.getUserId();
			hash = 31 * hash + this.getActionId();
			return hash;
		}

		@Override
		public String toString() {
			return "ActionInviteToLeagueFragmentToProfileFragment(actionId=" + this.getActionId() + "){userId=" + this.getUserId() + "}";
		}
	}
}
