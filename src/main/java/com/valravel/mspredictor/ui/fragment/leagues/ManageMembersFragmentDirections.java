/*
 * Creates the navigation step from member management to a member's profile, carrying one integer
 * user id. The private constructor is reached only through the static factory, which stores the id
 * in a map. getArguments writes the id into a Bundle under "user_id". equals and hashCode depend
 * on the user id and the fixed action id, so two actions for the same user compare equal.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

import java.util.HashMap;

public class ManageMembersFragmentDirections {
    /**
     * Any int is accepted as is.
     */
    public static ManageMembersFragmentDirections.ActionManageMembersFragmentToProfileFragment actionManageMembersFragmentToProfileFragment(int userId) {
	        return new ManageMembersFragmentDirections.ActionManageMembersFragmentToProfileFragment(userId);
	    }

    public static class ActionManageMembersFragmentToProfileFragment implements NavDirections {
		private final HashMap arguments;

		private ActionManageMembersFragmentToProfileFragment(int userId) {
			this.arguments = new HashMap();
			this.arguments.put("user_id", Integer.valueOf(userId));
		}

		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Always true, because the constructor sets the key.
			if(this.arguments.containsKey("user_id")) {
				int userId = ((Integer)this.arguments.get("user_id")).intValue();
				__result.putInt("user_id", userId);
			}

			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.action_manageMembersFragment_to_profileFragment;
		}

		public int getUserId() {
			// Unboxes the stored Integer, which the constructor always sets.
			return ((Integer)this.arguments.get("user_id")).intValue();
		}

		@Override
		public boolean equals(Object object) {
			if(this == object) {
				return true;
			} else if(object != null && ManageMembersFragmentDirections.ActionManageMembersFragmentToProfileFragment.class == object.getClass()) {
				ManageMembersFragmentDirections.ActionManageMembersFragmentToProfileFragment that = (ManageMembersFragmentDirections.ActionManageMembersFragmentToProfileFragment)object;
				return this.arguments.containsKey("user_id") != that.arguments.containsKey("user_id")?false:(this.getUserId() != that.getUserId()?false:this.getActionId() == that.getActionId());
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			byte __result = 1;
			// User id 2 gives 31 + 2 = 33, then 31 * 33 = 1023 plus the action id, wrapping on
			// overflow.
			int hash = 31 * __result + this.getUserId();
			hash = 31 * hash + this.getActionId();
			return hash;
		}

		@Override
		public String toString() {
			return "ActionManageMembersFragmentToProfileFragment(actionId=" + this.getActionId() + "){userId=" + this.getUserId() + "}";
		}
	}
}
