package com.valravel.mspredictor.di.main;

import c.b.a.l;
import com.valravel.mspredictor.home.HomePresenter;

public class PredictionsScreenFactory extends l {
    /**
     * Builds a fresh HomePresenter on every call; no instance is reused.
     */
    @Override
    public c.b.a.n.a_2<? extends c.b.a.h_2> a() {
        return new HomePresenter();
    }
}
