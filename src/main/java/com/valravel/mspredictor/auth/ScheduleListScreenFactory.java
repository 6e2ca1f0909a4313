package com.valravel.mspredictor.auth;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.ui.auth.RegistrationViewState;

public class ScheduleListScreenFactory extends l {

    /**
     * Returns a new RegistrationViewState on every call; nothing is shared.
     */
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        return new RegistrationViewState();
    }
}
