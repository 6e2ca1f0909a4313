package com.valravel.mspredictor.presentation.presenter.races.detail;

import c.b.a.l;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class RaceResultsPresenterProvider extends l {
    @Override
    public c.b.a.n.a_2<? extends c.b.a.h_2> a() {
        // Returns a fresh PaginatedViewState each time, with its type argument inferred from the
        // return type.
        return new PaginatedViewState<>();
    }
}
