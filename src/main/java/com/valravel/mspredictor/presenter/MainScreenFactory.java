package com.valravel.mspredictor.presenter;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.presenter2.MainPresenter;

public class MainScreenFactory extends l {

    /**
     * Returns a new MainPresenter on every call; nothing is shared.
     */
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        return new MainPresenter();
    }
}
