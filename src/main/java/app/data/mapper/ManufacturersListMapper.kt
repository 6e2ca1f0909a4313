/*
 * Converts a page of manufacturers into the domain ManufacturersList, mapping every item through
 * ManufacturerMapper in order and keeping the page, total and count values as sent.
 */
package app.data.mapper

import com.valravel.data.api.response.ManufacturersListResponse
import com.valravel.domain.model.races.ManufacturersList

object ManufacturersListMapper {

    fun map(source: ManufacturersListResponse): ManufacturersList {
        return ManufacturersList(
            items = source.items.map { ManufacturerMapper.map(it) },
            currentPage = source.currentPage,
            lastPage = source.lastPage,
            total = source.total,
            count = source.count
        )
    }
}
