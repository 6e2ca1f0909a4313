package com.valravel.mspredictor.presentation.presenter.races.detail;

import c.b.a.l;
import com.valravel.mspredictor.e.c.standings.StandingsViewState;

public class RacePredictionPresenterProvider extends l {
    @Override
    public c.b.a.n.a_2<? extends c.b.a.h_2> a() {
        // Each call builds a new StandingsViewState, so no instance is kept between calls.
        return new StandingsViewState();
    }
}
