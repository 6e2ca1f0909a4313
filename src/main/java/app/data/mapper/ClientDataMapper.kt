/*
 * Translates token data between the API response and the domain ClientData in both directions: map
 * reads a response, and toResponse builds one back from the domain model.
 */
package app.data.mapper

import com.valravel.data.api.response.ClientDataResponse
import com.valravel.domain.model.ClientData

object ClientDataMapper {

    /**
     * A null response gives a default-constructed ClientData rather than null.
     */
    fun map(response: ClientDataResponse?): ClientData = response?.let {
        ClientData(
            accessToken = it.accessToken,
            expiresIn = it.expiresIn,
            tokenType = it.tokenType,
            scope = it.scope,
            refreshToken = it.refreshToken,
            expireInDate = it.expireInDate
        )
    } ?: ClientData()

    fun toResponse(source: ClientData) = ClientDataResponse(
        accessToken = source.accessToken,
        expiresIn = source.expiresIn,
        tokenType = source.tokenType,
        scope = source.scope,
        refreshToken = source.refreshToken
    )

}
