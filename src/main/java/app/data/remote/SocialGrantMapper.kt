/*
 * Converts the token response of a social sign-in to ClientData using only the response's data
 * field.
 */
package app.data.remote

import app.data.mapper.ClientDataMapper
import com.valravel.data.api.response.ClientDataResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.domain.model.ClientData

internal object SocialGrantMapper {

    fun toClientData(response: ServerResponse<ClientDataResponse>): ClientData =
        ClientDataMapper.map(response.data)

}
