/*
 * Page of teams exposed as PageProgress, with loadedCount and totalCount reporting the current and
 * last page numbers.
 */
package com.valravel.domain.model

import com.valravel.domain.model.pagination.PageProgress

data class TeamList(
    val items: List<Team>,
    private val currentPage: Int,
    private val lastPage: Int,
    val total: Int,
    val count: Int
) : PageProgress<Team> {
    /**
     * For example, currentPage 3 with lastPage 3 gives equal counts, meaning the last page has
     * been reached.
     */
    override val loadedCount: Int
        get() = currentPage

    override val totalCount: Int
        get() = lastPage
}
