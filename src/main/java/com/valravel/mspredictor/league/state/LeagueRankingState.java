/*
 * Keeps the last MembersList ranking page received and a mutable list of members. clear() resets
 * both together.
 */
package com.valravel.mspredictor.league.state;

import com.valravel.domain.model.leagues.Member;
import com.valravel.domain.model.leagues.MembersList;

import java.util.ArrayList;
import java.util.List;

public final class LeagueRankingState {
    /**
     * False until a ranking is set, then true while the total count exceeds the loaded count.
     */
    public final boolean hasMoreToLoad() {
        MembersList membersList = ranking;
        return membersList != null
                && (membersList.getTotalCount() > membersList.getLoadedCount());
    }

    /**
     * Returns the ranking's loaded count, or 0 when no ranking has been set.
     */
    public final int getLeagueId() {
        MembersList membersList = ranking;
        return membersList != null ? membersList.getLoadedCount() : 0;
    }

    private List<Member> items = new ArrayList<>();
    private MembersList ranking;

    public final List<Member> getItems() {
        return this.items;
    }

    public final MembersList getRanking() {
        return this.ranking;
    }

    public final void setRanking(final MembersList leagueState) {
        ranking = leagueState;
    }

    public final void clear() {
        ranking = null;
        // The existing items list is emptied in place rather than replaced.
        items.clear();
    }
}
