/*
 * Keeps the last MembersList standings page received and a mutable list of members. clear() resets
 * both together.
 */
package com.valravel.mspredictor.league.state;

import com.valravel.domain.model.leagues.Member;
import com.valravel.domain.model.leagues.MembersList;

import java.util.ArrayList;
import java.util.List;

public final class LeagueStandingsState {
    /**
     * False until standings are set, then true while the total count exceeds the loaded count.
     */
    public final boolean hasMoreToLoad() {
        MembersList membersList = standings;
        return membersList != null
                && (membersList.getTotalCount() > membersList.getLoadedCount());
    }

    /**
     * Returns the standings' loaded count, or 0 when no standings have been set.
     */
    public final int getLeagueId() {
        MembersList membersList = standings;
                return membersList != null ? membersList.getLoadedCount() : 0;
    }

    private List<Member> items = new ArrayList<>();
    private MembersList standings;

    public final List<Member> getItems() {
        return this.items;
    }

    public final MembersList getStandings() {
        return this.standings;
    }

    public final void setStandings(final MembersList leagueState) {
        standings = leagueState;
    }

    public final void clear() {
        standings = null;
        // The list is emptied in place, so callers holding getItems() see the cleared list.
        items.clear();
    }
}
