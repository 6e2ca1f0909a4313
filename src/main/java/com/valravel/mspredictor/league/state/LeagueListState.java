/*
 * Keeps the last LeagueList page received and a mutable list of leagues the caller adds to.
 * clear() empties both so loading can start over.
 */
package com.valravel.mspredictor.league.state;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.leagues.LeagueList;

import java.util.ArrayList;
import java.util.List;

public final class LeagueListState {
    /**
     * False before any page is set; with a total of 25 and 20 loaded it returns true.
     */
    public final boolean hasMoreToLoad() {
        LeagueList leagueList = leagueState;
        return leagueList != null
                && (leagueList.getTotalCount() > leagueList.getLoadedCount());
    }

    public final int getLeagueCount() {
        LeagueList leagueList = leagueState;
        // Counts from the page's loaded count, not from the size of leagues.
        return (leagueList != null) ? leagueList.getLoadedCount() : 0;
    }

    private LeagueList leagueState;
    private List<League> leagues = new ArrayList<>();

    public final LeagueList getLeagueState() {
        return leagueState;
    }

    public final List<League> getLeagues() {
        return leagues;
    }

    public final void setLeagueState(final LeagueList leagueState) {
        this.leagueState = leagueState;
    }

    public final void clear() {
        this.leagueState = null;
        // The same list instance is emptied, so references already handed out by getLeagues() stay
        // valid.
        this.leagues.clear();
    }
}
