package com.valravel.mspredictor.presentation.presenter.races;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class RacesListPresenterProvider extends l {
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        // Each call returns a fresh PaginatedViewState, with its type argument inferred from the
        // return type.
        return new PaginatedViewState<>();
    }
}
