/*
 * Keeps the races gathered across pages together with the latest RacesList metadata. That metadata
 * decides whether another page may be requested and which number it gets, and clear drops both so
 * paging restarts at page 1.
 */
package com.valravel.mspredictor.state;

import com.valravel.domain.model.races.Race;
import com.valravel.domain.model.races.RacesList;

import java.util.ArrayList;

public final class RaceState {

    // True until a page has been loaded whose number reaches the last page.
    public final boolean canLoadMore() {
        RacesList racesList = this.pageInfo;

        // With no page loaded this returns true. With current page 1 of last page 4 it returns
        // true, and with 4 of 4 it returns false.
        if (racesList == null || racesList.getLastPage() > racesList.getCurrentPage()) {
            return true;
        }

        return false;
    }

    public final ArrayList<Race> getRaces() {
        return this.races;
    }

    public final int getNextPageNumber() {

        int n = 0;
        RacesList racesList = this.pageInfo;
        if (racesList != null) {
            n = racesList.getCurrentPage();
        }

        return n + 1;
    }

    public final void clear() {

        this.races.clear();
        this.pageInfo = null;

    }

    public final void setPageInfo(RacesList racesList) {
        this.pageInfo = racesList;
    }

    /**
     * getRaces hands out this list itself, so items added by callers are kept here until clear.
     */
    private final ArrayList<Race> races = new ArrayList<>();

    private RacesList pageInfo;

}
