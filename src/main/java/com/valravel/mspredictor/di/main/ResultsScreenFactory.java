package com.valravel.mspredictor.di.main;

import c.b.a.l;
import com.valravel.mspredictor.home.ProfileViewState;

public class ResultsScreenFactory extends l {
    /**
     * Builds a fresh ProfileViewState on every call; no instance is reused.
     */
    @Override
    public c.b.a.n.a_2<? extends c.b.a.h_2> a() {
        return new ProfileViewState();
    }
}
