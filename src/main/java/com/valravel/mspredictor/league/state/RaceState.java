/*
 * Keeps the last RacesList page received and a mutable list of races. Paging is tracked by page
 * numbers, not by counts.
 */
package com.valravel.mspredictor.league.state;

import com.valravel.domain.model.races.Race;
import com.valravel.domain.model.races.RacesList;

import java.util.ArrayList;
import java.util.List;

public final class RaceState {
    /**
     * False before any page is set; with lastPage 3 and currentPage 2 it returns true, and at 3
     * and 3 it returns false.
     */
    public final boolean hasMoreToLoad() {
        RacesList list = races;
        return list != null
                && (list.getLastPage() > list.getCurrentPage());
    }

    /**
     * Returns the current page number of the stored list, or 0 when none is set.
     */
    public final int getRaceId() {
        RacesList list = races;
        return list != null ? list.getCurrentPage() : 0;
    }

    private List<Race> items = new ArrayList<>();
    private RacesList races;

    public final List<Race> getItems() {
        return this.items;
    }

    public final RacesList getRaceState() {
        return this.races;
    }

    public final void setRaceState(final RacesList leagueState) {
        races = leagueState;
    }

    public final void clear() {
        races = null;
        items.clear();
    }
}
