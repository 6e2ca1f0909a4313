package com.valravel.mspredictor.presentation.presenter.races.detail;

import c.b.a.l;
import com.valravel.mspredictor.view.pagination.PaginatedViewState;

public class RaceStandingsPresenterProvider extends l {
    @Override
    public c.b.a.n.a_2<? extends c.b.a.h_2> a() {
        // A new PaginatedViewState is created per call, and none is reused.
        return new PaginatedViewState<>();
    }
}
