/*
 * Maps a league member response to a Member, filling gaps left by optional fields so the domain
 * model gets a non-null role and non-null flags.
 */
package app.league.mapper

import app.data.mapper.CountryMapper
import app.data.mapper.ImageMapper
import app.data.mapper.statistics.MemberStatisticsMapper
import com.valravel.data.api.response.leagues.MemberResponse
import com.valravel.domain.model.leagues.Member

object LeagueMemberMapper {
    /**
     * An absent role becomes an empty string and absent flags become false; country is mapped only
     * when present, while statistics always goes to MemberStatisticsMapper.
     */
    fun toLeagueMember(source: MemberResponse) = Member(
        id = source.id,
        username = source.username,
        country = source.country?.let { CountryMapper.map(it) },
        role = source.role.orEmpty(),
        isAllowedKick = source.isAllowedKick ?: false,
        isAllowedPromote = source.isAllowedPromote ?: false,
        isAllowedDemote = source.isAllowedDemote ?: false,
        isManager = source.isManager ?: false,
        image = ImageMapper.INSTANCE.map(source.image),
        statistics = MemberStatisticsMapper.fromNetwork(source.statistics)
    )
}
