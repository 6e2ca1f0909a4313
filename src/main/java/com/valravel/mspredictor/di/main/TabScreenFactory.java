package com.valravel.mspredictor.di.main;

import c.b.a.l;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class TabScreenFactory extends l {
    /**
     * Builds a fresh PaginatedViewState on every call; its type argument is inferred.
     */
    @Override
    public c.b.a.n.a_2<? extends c.b.a.h_2> a() {
        return new PaginatedViewState<>();
    }
}
