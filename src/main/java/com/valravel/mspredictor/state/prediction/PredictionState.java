/*
 * Keeps the last AchievementsList page received and a mutable list of achievements. Callers ask
 * hasMoreToLoad() and getNextPage() before each request, and clear() resets both to start over.
 */
package com.valravel.mspredictor.state.prediction;

import com.valravel.domain.model.Achievement;
import com.valravel.domain.model.AchievementsList;

import java.util.ArrayList;
import java.util.List;

public final class PredictionState {
    public final boolean hasMoreToLoad() {
        AchievementsList achievementList = this.statistics;
        // True while no page is set, or while lastPage is greater than currentPage.
        return achievementList == null || achievementList.getLastPage() > achievementList.getCurrentPage();
    }

    public final int getNextPage() {
        AchievementsList achievementList = this.statistics;
        int currentPageNumber = (achievementList != null) ? achievementList.getCurrentPage() : 0;
        // Pre-increment adds one to the current page: no page gives 1, and page 2 gives 3.
        return ++currentPageNumber;
    }

    private final List<Achievement> items = new ArrayList();
    private AchievementsList statistics;

    public final AchievementsList getStatistics() {
        return this.statistics;
    }

    public final void setStatistics(AchievementsList statistics) {
        this.statistics = statistics;
    }

    public final List<Achievement> getItems() {
        return this.items;
    }

    public final void clear() {
        this.items.clear();
        this.statistics = null;
    }
}
