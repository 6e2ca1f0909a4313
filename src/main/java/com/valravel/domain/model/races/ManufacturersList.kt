/*
 * Wraps a page of manufacturers and reports page-based progress through PageProgress.
 */
package com.valravel.domain.model.races

import com.valravel.domain.model.pagination.PageProgress

data class ManufacturersList(
    val items: List<Manufacturer>,
    private val currentPage: Int,
    private val lastPage: Int,
    val total: Int,
    val count: Int
) : PageProgress<Manufacturer> {
    /**
     * Progress is counted in pages, not items: currentPage here, lastPage as totalCount.
     */
    override val loadedCount: Int
        get() = currentPage

    override val totalCount: Int
        get() = lastPage

}
