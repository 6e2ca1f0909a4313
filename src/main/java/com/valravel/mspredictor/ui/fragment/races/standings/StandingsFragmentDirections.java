/*
 * Builds argument-free navigation actions out of the standings screen, one static factory per
 * destination; each call returns a new ActionOnlyNavDirections that wraps a fixed action id from
 * R.
 */
package com.valravel.mspredictor.ui.fragment.races.standings;

import androidx.navigation.NavDirections;

import com.valravel.mspredictor.R;

/**
 * Navigation actions leading away from the standings screen.
 */
public class StandingsFragmentDirections {

    public static NavDirections toTeamsStandings(){
        // Carries only the action id, so the target screen receives no arguments.
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_standingsFragment_to_standingsTeamsFragment);
    }


    public static NavDirections toDriversStandings(){
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_standingsFragment_to_standingsDriversFragment);
    }


    public static NavDirections toManufacturersStandings(){
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_standingsFragment_to_standingsManufacturersFragment);
    }
}
