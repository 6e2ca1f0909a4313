package com.valravel.mspredictor.presentation.presenter.races;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.races.RaceDetailsViewState;

public class UpcomingRacesPresenterProvider extends l {
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        // Each call builds a new RaceDetailsViewState, so no instance is shared between calls.
        return new RaceDetailsViewState();
    }
}
