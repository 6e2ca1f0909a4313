/*
 * Builds an Event domain object from an event response, copying enumName, code and name and
 * converting the image through ImageMapper.
 */
package app.prediction.mapper

import app.data.mapper.ImageMapper
import com.valravel.data.api.response.prediction.events.EventResponse
import com.valravel.domain.model.Event

object EventMapper {
    fun toEvent(source: EventResponse) = Event(
        enumName = source.enumName,
        code = source.code,
        name = source.name,
        image = ImageMapper.INSTANCE.map(source.image)
    )
}
