/*
 * Fills a table, once when the class loads, that turns each LeaguesView.LeagueGroup ordinal into a
 * small case number.
 */
package com.valravel.mspredictor.ui.fragment.leagues;

import com.valravel.mspredictor.presentation.view.league.LeaguesView;

// Maps LeagueGroup ordinals to the case numbers used by switch statements.
public final class LeagueGroupSwitchMap {
    public static final int[] leagueGroupOrdinals;

    static {
        // The array has one slot per constant, so a group not listed below keeps 0, the array
        // default.
        leagueGroupOrdinals = new int[LeaguesView.LeagueGroup.values().length];
        leagueGroupOrdinals[LeaguesView.LeagueGroup.SUGGESTED.ordinal()] = 1;
        leagueGroupOrdinals[LeaguesView.LeagueGroup.MY.ordinal()] = 2;
        leagueGroupOrdinals[LeaguesView.LeagueGroup.INTERESTS.ordinal()] = 3;
    }
}
