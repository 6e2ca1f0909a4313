/*
 * Exposes two integer counts, one loaded and one total, for paging progress.
 */
package com.valravel.domain.model.pagination

interface PageProgress<T> {

    val loadedCount: Int

    val totalCount: Int
}
