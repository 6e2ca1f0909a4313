package com.valravel.mspredictor.view.closeable;

import org.koin.core.KoinComponent;

public interface CloseableView extends KoinComponent {

    void showData();

    void close();

    void showEmpty();

    /**
     * This passes the view straight to KoinComponent.DefaultImpls.getKoin and returns its result unchanged.
     */
    final class DefaultImpls {

        public static org.koin.core.Koin getKoin(CloseableView v) {
            return KoinComponent.DefaultImpls.getKoin(v);
        }
    }
}
