package com.valravel.mspredictor.presentation.presenter.races;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.races.RacesViewState;

public class RacesPresenterProvider extends l {
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        // A new RacesViewState is built on every call; nothing is cached here.
        return new RacesViewState();
    }
}
