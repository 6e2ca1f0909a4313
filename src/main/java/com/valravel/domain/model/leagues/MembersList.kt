/*
 * Holds one page of members and reports paging progress through PageProgress.
 */
package com.valravel.domain.model.leagues

import com.valravel.domain.model.pagination.PageProgress

data class MembersList(
    val items: List<Member>,
    val currentPage: Int,
    val lastPage: Int,
    val total: Int,
    val count: Int
):PageProgress<Member> {
    /**
     * Counts pages, not items: page 3 of 4 gives 3.
     */
    override val loadedCount: Int
        get() = currentPage

    /**
     * Uses lastPage rather than total.
     */
    override val totalCount: Int
        get() = lastPage
}
