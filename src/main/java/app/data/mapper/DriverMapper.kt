/*
 * Builds the domain Driver from a driver API response.
 */
package app.data.mapper

import com.valravel.data.api.response.DriverResponse
import com.valravel.domain.model.Driver

object DriverMapper {

    fun map(source: DriverResponse): Driver {
        // A missing rank or points value becomes 0 and a missing team name becomes an empty
        // string, while an absent image or country stays null.
        return Driver(
            id = source.id,
            firstName = source.firstName,
            secondName = source.secondName,
            rank = source.rank ?: 0,
            points = source.points ?: 0,
            image = source.image?.let { ImageMapper.INSTANCE.map(it) },
            country = source.country?.let { CountryMapper.map(it) },
            teamName = source.teamName ?: ""
        )
    }
}
