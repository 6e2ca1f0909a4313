package com.valravel.domain.model.pagination;

/**
 * Progress of a paged load. PagedState compares the two counts to decide whether to continue.
 */
public interface PageProgress<T> {

  int getLoadedCount();

  int getTotalCount();
}
