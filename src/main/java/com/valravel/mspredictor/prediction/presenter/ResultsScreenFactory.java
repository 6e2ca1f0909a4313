package com.valravel.mspredictor.prediction.presenter;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.view.races.RacesViewState;

public class ResultsScreenFactory extends l {

    /**
     * Returns a new RacesViewState on every call; nothing is shared.
     */
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        return new RacesViewState();
    }
}
