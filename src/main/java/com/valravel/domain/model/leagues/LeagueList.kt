/*
 * Holds one page of leagues and reports paging progress through PageProgress.
 */
package com.valravel.domain.model.leagues

import com.valravel.domain.model.pagination.PageProgress

data class LeagueList(
    val items: List<League>,
    val currentPage: Int,
    val lastPage: Int,
    val total: Int,
    val count: Int
):PageProgress<League> {
    /**
     * Progress is counted in pages, not items: page 2 of 5 gives 2.
     */
    override val loadedCount: Int
        get() = currentPage

    /**
     * Uses lastPage, not total.
     */
    override val totalCount: Int
        get() = lastPage
}
