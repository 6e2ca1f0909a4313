/*
 * Builds the domain Manufacturer from its API response, copying id, name, rank and points; the
 * picture is mapped only when present and otherwise stays null.
 */
package app.data.mapper

import com.valravel.data.api.response.ManufacturerResponse
import com.valravel.domain.model.races.Manufacturer

object ManufacturerMapper {

    fun map(source: ManufacturerResponse): Manufacturer {
        return Manufacturer(
            id = source.id,
            name = source.name,
            rank = source.rank,
            points = source.points,
            picture = source.picture?.let { ImageMapper.INSTANCE.map(it) }
        )
    }
}
