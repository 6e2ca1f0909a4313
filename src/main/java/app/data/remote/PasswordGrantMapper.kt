/*
 * Converts the token response of a password sign-in to ClientData by mapping only the envelope's
 * data field.
 */
package app.data.remote

import app.data.mapper.ClientDataMapper
import com.valravel.data.api.response.ClientDataResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.domain.model.ClientData

internal object PasswordGrantMapper {

    fun toClientData(response: ServerResponse<ClientDataResponse>): ClientData =
        ClientDataMapper.map(response.data)

}
