/*
 * Unwraps the server response envelope and hands only its data field, the drivers list payload, to
 * DriversListMapper.
 */
package app.data.remote

import app.data.mapper.DriversListMapper
import com.valravel.data.api.response.DriversListResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.domain.model.DriversList

internal object DriversRankMapper{
    fun toDriversRanks(serverResponse : ServerResponse<DriversListResponse>):DriversList {
        return DriversListMapper.map (serverResponse.data)
    }
}
