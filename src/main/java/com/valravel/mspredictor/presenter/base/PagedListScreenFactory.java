package com.valravel.mspredictor.presenter.base;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class PagedListScreenFactory extends l {

    /**
     * Returns a new PaginatedViewState on every call; nothing is shared.
     */
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        return new PaginatedViewState<>();
    }
}
