/*
 * Converts a series summary response into the domain SeriesShort, copying only its id and name.
 */
package app.data.mapper.series

import com.valravel.data.api.response.series.SeriesShortResponse
import com.valravel.domain.model.series.SeriesShort

object SeriesShortMapper {
    fun fromNetwork(
        source: SeriesShortResponse
    ): SeriesShort {
        return SeriesShort(
            id = source.id,
            name = source.name
        )
    }
}
