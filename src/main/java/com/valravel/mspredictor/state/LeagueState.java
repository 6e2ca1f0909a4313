/*
 * Holds paged invitation data: the LeagueInvitation items gathered so far, a list of
 * InvitationStateModel entries, and the latest InvitationList page metadata. Only the metadata
 * drives paging, since canLoadMore and getNextPageNumber read nothing else. Calling clear empties
 * both lists and drops the metadata, so the next request starts again at page 1.
 */
package com.valravel.mspredictor.state;

import com.valravel.domain.model.leagues.InvitationList;
import com.valravel.domain.model.leagues.LeagueInvitation;
import com.valravel.mspredictor.league.state.InvitationStateModel;

import java.util.ArrayList;
import java.util.List;

public final class LeagueState {

    private final List<LeagueInvitation> leagues = new ArrayList<>();

    private InvitationList pageInfo;

    private final List<InvitationStateModel> viewModels = new ArrayList<>();


    // True until a page has been loaded whose number reaches the last page.
    public final boolean canLoadMore() {
        // With no page info stored this returns true. With current page 2 of last page 3 it also
        // returns true, and with 3 of 3 it returns false.
        if (this.pageInfo == null || this.pageInfo.getLastPage() > this.pageInfo.getCurrentPage()) {
            return true;
        }
        return false;
    }

    public final InvitationList getPageInfo() {
        return this.pageInfo;
    }

    /**
     * Returns the list itself rather than a copy, so whatever callers add lands directly in this
     * state.
     */
    public final List<LeagueInvitation> getLeagues() {
        return this.leagues;
    }

    public final List<InvitationStateModel> getViewModels() {
        return this.viewModels;
    }

    public final int getNextPageNumber() {

        int n = 0;
        // With null page info the result is 1. After page 2's metadata has been stored it is 3.
        if (this.pageInfo != null) {
            n = this.pageInfo.getCurrentPage();
        }

        return n + 1;
    }

    public final void clear() {

        this.viewModels.clear();
        this.leagues.clear();
        this.pageInfo = null;
    }

    public final void setPageInfo(InvitationList leagueList) {
        this.pageInfo = leagueList;
    }

}
