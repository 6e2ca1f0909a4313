package com.valravel.domain.model.leagues

import com.valravel.domain.model.pagination.PageProgress

/**
 * Same paging shape as LeagueList: currentPage and lastPage satisfy PageProgress<Member>.
 */
data class MembersList(
    val items: List<Member>,
    override val currentPage: Int,
    override val lastPage: Int,
    val total: Int,
    val count: Int
):PageProgress<Member>
