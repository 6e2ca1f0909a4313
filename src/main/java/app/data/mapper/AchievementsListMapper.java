/*
 * Converts an achievement response into a domain AchievementsList by mapping each item through
 * AchievementMapper and copying the paging counters. One shared instance is exposed, as the
 * constructor is private.
 */
package app.data.mapper;

import com.valravel.data.api.response.AchievementItemResponse;
import com.valravel.data.api.response.AchievementResponse;
import com.valravel.domain.model.AchievementsList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AchievementsListMapper {
    public static final AchievementsListMapper INSTANCE = new AchievementsListMapper();

    public final AchievementsList map(AchievementResponse achList) {
        if (achList == null) {
            throw new IllegalArgumentException("AchievementResponse is null");
        }

        Iterable items = achList.getItems();
        // Presizes the list to the item count when the iterable is a collection, otherwise to 10.
        List achievements = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            AchievementItemResponse item = (AchievementItemResponse)iterator.next();
            achievements.add(AchievementMapper.INSTANCE.map(item));
        }

         Integer cPage = achList.getCurrentPage();
         // A missing current or last page becomes 0, so a response with both null yields
         // currentPage 0 and lastPage 0.
         int currentPage = cPage != null ? cPage.intValue() : 0;

         Integer lPage = achList.getLastPage();
         int lastPage = lPage != null ? lPage.intValue() : 0;

         // total and count are read as ints directly, with no null fallback.
         int total = achList.getTotal();
         int count = achList.getCount();
         return new AchievementsList(achievements, currentPage, lastPage, total, count);
    }

    private  AchievementsListMapper() {
    }
}
