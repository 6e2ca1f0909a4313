/*
 * Checks the app version through ApiWithoutTokenService and maps the response body to a domain
 * CheckVersion with CheckVersionMapper.INSTANCE. Errors from the request reach subscribers through
 * the Single unchanged.
 */
package app.data.remote

import app.data.mapper.CheckVersionMapper
import app.api.VersionApi
import com.valravel.data.api.response.CheckVersionResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.service.ApiWithoutTokenService
import com.valravel.domain.model.CheckVersion
import io.reactivex.Single

/**
 * The implementation of [VersionApi].
 */
class VersionRepositoryImpl(
    private val api: ApiWithoutTokenService
) : VersionApi {

    private object VersionConverter {
        fun toDomain(it: ServerResponse<CheckVersionResponse>): CheckVersion
                = CheckVersionMapper.INSTANCE.map(it.data)
    }

    /** @see VersionApi.checkVersion */
    override fun checkVersion(): Single<CheckVersion> {
        return api
            .checkVersion()
            .map(VersionConverter::toDomain)
    }
}
