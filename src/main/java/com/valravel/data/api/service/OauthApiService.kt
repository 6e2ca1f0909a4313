package com.valravel.data.api.service

import com.valravel.data.api.request.auth.RecoverPasswordRequest
import com.valravel.data.api.request.auth.RegistrationRequest
import com.valravel.data.api.response.ClientDataResponse
import com.valravel.data.api.response.ServerResponse

import io.reactivex.Single

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Built on the host-root base URL with the plain client, so these requests get no bearer header
 * and a 401 is never retried.
 */
interface OauthApiService {

    /**
     * Null query values are dropped from the URL, so each grant type passes only the fields it
     * needs. Every value, including the password, travels in the query string.
     */
    @GET("oauth/v2/token")
    fun tokenGet(
        @Query("client_id") clientId: String,
        @Query("social") social: String? = null,
        @Query("token") token: String? = null,
        @Query("client_secret") clientSecret: String,
        @Query("grant_type") grant_type: String,
        @Query("refresh_token") refreshToken: String? = null,
        @Query("username") username: String? = null,
        @Query("password") password: String? = null
    ): Single<ServerResponse<ClientDataResponse>>

    @POST("/api/public/user/registration")
    fun register(@Body signUpRequest: RegistrationRequest ): Completable

    @POST("/api/public/user/recover-password")
    fun recoverPassword(@Body request: RecoverPasswordRequest): Completable

}
