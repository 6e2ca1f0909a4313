/*
 * Takes only the data field of a server response and converts it to a ManufacturersList through
 * ManufacturersListMapper; the rest of the envelope is dropped.
 */
package app.data.remote

import app.data.mapper.ManufacturersListMapper
import com.valravel.data.api.response.ManufacturersListResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.domain.model.races.ManufacturersList

internal object ManufacturersMapper {
    fun toManufacturers(serverResponse: ServerResponse<ManufacturersListResponse>) : ManufacturersList{
        return ManufacturersListMapper.map(serverResponse.data)
    }
}
