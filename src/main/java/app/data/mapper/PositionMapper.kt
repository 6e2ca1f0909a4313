/*
 * Builds a domain Position from its response, mapping the driver through DriverMapper and each
 * event through EventMapper; a null event list becomes empty.
 */
package app.data.mapper

import app.prediction.mapper.EventMapper
import com.valravel.data.api.response.PositionResponse
import com.valravel.domain.model.Position

object PositionMapper {

    fun map(source: PositionResponse): Position {
        return Position(
            position = source.position,
            driver = DriverMapper.map(source.driver),
            events = source.events?.map { EventMapper.toEvent(it) } ?: emptyList()
        )
    }

}
