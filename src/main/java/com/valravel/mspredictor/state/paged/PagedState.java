/*
 * Generic paging holder that pairs the last PageProgress received with a mutable list of items.
 */
package com.valravel.mspredictor.state.paged;

import com.valravel.domain.model.pagination.PageProgress;

import java.util.ArrayList;
import java.util.List;

public final class PagedState<T> {
    private PageProgress<? extends T> page;
    private final List<T> items = new ArrayList<>();

    /**
     * True before any page is set, then true while the total count exceeds the loaded count.
     */
    public final boolean hasMoreToLoad() {
        return page == null
                || page.getTotalCount() > page.getLoadedCount();
    }

    public final PageProgress<T> getPage() {
        // The stored page, declared with a wildcard type, is cast to PageProgress<T> on return.
        return (PageProgress<T>) page;
    }

    public final void setPage(final PageProgress<? extends T> page) {
        this.page = page;
    }

    public final List<T> getItems() {
        return items;
    }

    /**
     * Uses the loaded count plus one: with no page this gives 1, and with 40 loaded it gives 41.
     */
    public final int getNextPage() {
        final int currentPageNumber = page != null ? page.getLoadedCount() : 0;
        return currentPageNumber + 1;
    }

    public final void clear() {
        items.clear();
        page = null;
    }
}
