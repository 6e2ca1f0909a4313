/*
 * Builds the domain Team from its API response; a missing rank or points value defaults to 0.
 */
package app.data.mapper

import com.valravel.data.api.response.TeamResponse
import com.valravel.domain.model.Team

object TeamMapper {

    fun map(source: TeamResponse) = Team(
        id = source.id,
        name = source.name,
        rank = source.rank ?: 0,
        points = source.points ?: 0,
        image = ImageMapper.INSTANCE.map(source.image)
    )
}
