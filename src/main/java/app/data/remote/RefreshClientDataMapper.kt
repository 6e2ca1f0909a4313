/*
 * Converts the refresh-token response to ClientData; refreshToken calls it only after the raw
 * response data has been stored.
 */
package app.data.remote

import app.data.mapper.ClientDataMapper
import com.valravel.data.api.response.ClientDataResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.domain.model.ClientData

internal object RefreshClientDataMapper {
    fun toClientData(response : ServerResponse<ClientDataResponse>) : ClientData {
        return ClientDataMapper.map(response.data)
    }
}
