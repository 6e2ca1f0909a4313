package com.valravel.data.api.service

import com.valravel.data.api.request.auth.RecoverPasswordRequest
import com.valravel.data.api.request.auth.RegistrationRequest
import com.valravel.data.api.response.ClientDataResponse
import com.valravel.data.api.response.ServerResponse

import io.reactivex.Single

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Built on the host-root base URL with the plain client, so these requests get no bearer header
 * and a 401 is never retried.
 */
interface OauthApiService {

    /**
     * Null field values are dropped from the form, so each grant type passes only the fields it
     * needs. Every value, including the password, travels in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    fun tokenGet(
        @Field("client_id") clientId: String,
        @Field("social") social: String? = null,
        @Field("token") token: String? = null,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grant_type: String,
        @Field("refresh_token") refreshToken: String? = null,
        @Field("username") username: String? = null,
        @Field("password") password: String? = null
    ): Single<ServerResponse<ClientDataResponse>>

    @POST("/api/public/user/registration")
    fun register(@Body signUpRequest: RegistrationRequest ): Completable

    @POST("/api/public/user/recover-password")
    fun recoverPassword(@Body request: RecoverPasswordRequest): Completable

}
