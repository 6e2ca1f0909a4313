/*
 * Declares the one API call made without a token, which fetches mobile version information.
 */
package com.valravel.data.api.service

import com.valravel.data.api.response.CheckVersionResponse
import com.valravel.data.api.response.ServerResponse

import io.reactivex.Single

import retrofit2.http.GET

interface ApiWithoutTokenService {

    @GET("mobile/version")
    fun checkVersion(): Single<ServerResponse<CheckVersionResponse>>
}
