/*
 * Keeps the last UsersList page received, plus two mutable lists: users in entries and invite rows
 * in rows. clear() empties both lists and drops the page.
 */
package com.valravel.mspredictor.league.state;

import com.valravel.domain.model.users.User;
import com.valravel.domain.model.users.UsersList;

import java.util.ArrayList;
import java.util.List;

public final class SeasonState {
    /**
     * Unlike the league states, this is true while season is null, so the first load can go ahead
     * before any page arrives.
     */
    public final boolean hasMoreToLoad() {
        UsersList usersList = season;
        return usersList == null
                || (usersList.getLastPage() > usersList.getCurrentPage());
    }

    private final List<User> entries = new ArrayList<>();
    private final List<InviteToLeagueStateModel> rows = new ArrayList<>();


    private UsersList season;

    /**
     * Returns the current page number, or 0 before any page is set.
     */
    public final int getSeasonId() {
        UsersList usersList = season;
        return usersList != null ? usersList.getCurrentPage() : 0;
    }

    public final List<User> getEntries() {
        return entries;
    }

    public final List<InviteToLeagueStateModel> getRows() {
        return rows;
    }

    public final UsersList getSeason() {
        return season;
    }

    public final void setSeason(UsersList leagues) {
        season = leagues;
    }

    public final void clear() {
        rows.clear();
        entries.clear();
        season = null;
    }
}
