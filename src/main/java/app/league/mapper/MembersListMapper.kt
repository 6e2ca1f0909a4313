/*
 * Converts a paged members response into a MembersList, mapping every item with
 * LeagueMemberMapper.toLeagueMember and copying the paging counters unchanged.
 */
package app.league.mapper

import com.valravel.data.api.response.leagues.MembersListResponse
import com.valravel.domain.model.leagues.MembersList

object MembersListMapper {
    fun toMembersList(source: MembersListResponse) = MembersList(
        items = source.items.map(LeagueMemberMapper::toLeagueMember),
        currentPage = source.currentPage,
        lastPage = source.lastPage,
        total = source.total,
        count = source.count
    )
}
