/*
 * Copies the five permission flags of a league permissions response one-to-one into a
 * LeaguePermissions domain object, which LeagueMapper uses when building a League.
 */
package app.league.mapper

import com.valravel.data.api.response.leagues.LeaguePermissionsResponse
import com.valravel.domain.model.leagues.LeaguePermissions

object LeaguePermissionsMapper {
    fun toLeaguePermissions(source: LeaguePermissionsResponse) = LeaguePermissions(
        isMember = source.isMember,
        isOwner = source.isOwner,
        isAllowJoin = source.isAllowJoin,
        isAllowLeave = source.isAllowLeave,
        isAllowManage = source.isAllowManage
    )
}
