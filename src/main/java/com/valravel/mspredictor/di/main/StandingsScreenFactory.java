package com.valravel.mspredictor.di.main;

import c.b.a.l;
import com.valravel.mspredictor.home.InvitationsViewState;

public class StandingsScreenFactory extends l {
    /**
     * Builds a fresh InvitationsViewState on every call; no instance is reused.
     */
    @Override
    public c.b.a.n.a_2<? extends c.b.a.h_2> a() {
        return new InvitationsViewState();
    }
}
