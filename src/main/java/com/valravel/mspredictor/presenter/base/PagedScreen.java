/*
 * Base presenter for paged lists in which each instance owns a PagedState that decides when the
 * subclass's onLoad may run. load fetches only while no page exists, loadMore fetches only while
 * the pager reports more, and reload clears the pager and then goes through load.
 */
package com.valravel.mspredictor.presenter.base;

import com.valravel.mspredictor.state.paged.PagedState;
import com.valravel.mspredictor.view.pagination.PaginatedView;

public abstract class PagedScreen<T> extends BasePresenter<PaginatedView<T>> {

    private final PagedState<T> pager;

    protected final PagedState<T> getPager() {
        return this.pager;
    }

    // Loads the first page only if nothing has been loaded yet.
    public final void load() {
        if (this.pager.getPage() != null) {
            return;
        }

        ((PaginatedView) getViewState()).showLoading();
        onLoad();
    }

    protected abstract void onLoad();

    public final void loadMore() {
        if (this.pager.hasMoreToLoad()) {
            ((PaginatedView) getViewState()).showPaginationLoading();
            onLoad();
        }
    }

    public final void reload() {
        // Clearing must come first, because otherwise load's guard would still see the old page
        // and return without fetching.
        this.pager.clear();
        load();
    }

    {
        this.pager = new PagedState<>();
    }
}
