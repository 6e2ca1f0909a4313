/*
 * Holds one page of member invitations together with its four integer paging counters.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberInvitationListResponse(
    val items: List<MemberInvitationResponse>,
    val currentPage: Int,
    val lastPage: Int,
    val total: Int,
    val count: Int
)
