package com.valravel.mspredictor.di.login;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.e.c.notifications.UserDataViewState;

public class SignUpScreenFactory extends l {
    /**
     * Builds a fresh UserDataViewState on every call; no instance is reused.
     */
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        return new UserDataViewState();
    }
}
