/*
 * Adds item-list delivery, typed by T, to the loading and error callbacks.
 */
package com.valravel.mspredictor.view.pagination;

import java.util.List;

public interface PaginatedView<T> extends LoadingView {

    void updateItems(List<? extends T> items);
}
