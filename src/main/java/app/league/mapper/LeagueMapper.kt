/*
 * Turns one league response into a League domain object, handing image, statistics and permissions
 * to their own mappers and parsing the type string into the LeagueType enum.
 */
package app.league.mapper

import app.data.mapper.ImageMapper
import app.data.mapper.statistics.LeagueStatisticsMapper
import com.valravel.data.api.response.leagues.LeagueResponse
import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.leagues.LeagueType
import java.util.Locale

object LeagueMapper {
    /**
     * Uppercasing with Locale.US keeps the type string matching enum constant names whatever the
     * device locale; a string with no matching constant makes valueOf throw
     * IllegalArgumentException. Missing statistics stay null.
     */
    fun toLeague(source: LeagueResponse) = League(
        id = source.id,
        name = source.name,
        image = ImageMapper.INSTANCE.map(source.image),
        type = LeagueType.valueOf(source.type.uppercase(Locale.US)),
        description = source.description,
        countMembers = source.countMembers,
        inviteLink = source.inviteLink,
        position = source.position,
        statistics = source.statistics?.let { LeagueStatisticsMapper.fromNetwork(it) },
        permissions = LeaguePermissionsMapper.toLeaguePermissions(source.permissions)
    )
}
