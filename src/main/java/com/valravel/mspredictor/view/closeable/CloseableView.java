package com.valravel.mspredictor.view.closeable;

import j.a.b.c_2;

public interface CloseableView extends c_2 {

    void showData();

    void close();

    void showEmpty();

    /**
     * This passes the view straight to c_2.a_2.a and returns its result unchanged.
     */
    final class ViewDelegates {

        public static j.a.b.a_2 delegateOf(CloseableView v) {
            return c_2.a_2.a(v);
        }
    }
}
