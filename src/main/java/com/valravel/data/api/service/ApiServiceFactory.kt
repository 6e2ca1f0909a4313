/*
 * Builds the Retrofit services used to talk to the backend. Authenticated calls use a client whose
 * AuthInterceptor adds a serie query parameter and the stored bearer token before each request.
 * Its TokenAuthenticator answers a 401 by refreshing the token and retrying. OAuth calls share one
 * Retrofit built on first use and rooted at the server, while unauthenticated API calls get a new
 * plain client rooted at "api/". The interceptor and the authenticator block on RxJava sources
 * from SettingsApi and SeriesRepository, so they run synchronously on OkHttp's request thread.
 */
package com.valravel.data.api.service

import app.api.SettingsApi
import com.valravel.domain.repository.series.SeriesRepository

import com.valravel.domain.model.ClientData

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiServiceFactory {

    /**
     * Retrofit requires a base URL ending in "/". OAuth paths resolve from the root, and API paths
     * resolve from "api/". The system property backend.url points the app at another server.
     */
    private val BASE_URL = System.getProperty("backend.url", "https://backend.example/")
    /**
     * With the default base this becomes the base plus "api/", which keeps the trailing slash
     * Retrofit needs.
     */
    private val BASE_API_URL = BASE_URL + "api/"
    private const val AUTH_HEADER = "Authorization"

    /**
     * Built once on first use of the object and shared by every OauthApiService. Like the other
     * builders it adds the Kotlin reflection adapter, which reads the ServerResponse envelope.
     */
    private val oauthRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(createPlainClient())
        .build()

    /**
     * Removes any existing Authorization header before adding one, so a retried request that
     * already carries the old token ends up with a single header. A null token is written as the
     * text "Bearer null".
     */
    private fun setBearerHeader(
        builder: Request.Builder,
        token: String?
    ): Request.Builder {
        return builder
            .removeHeader(AUTH_HEADER)
            .addHeader(AUTH_HEADER, "Bearer $token")
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // NONE logs nothing. BASIC would already log URLs, and HEADERS would also log the bearer
        // token.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    /**
     * Uses the same timeouts and retry policy as the authenticated client, but has no auth
     * interceptor or authenticator.
     */
    private fun createPlainClient(): OkHttpClient {
        val client = OkHttpClient.Builder().apply {
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            addInterceptor(createLoggingInterceptor())
        }.build()
        return client
    }

    /**
     * Interceptors run in the order they are added, so the logger sees each request before
     * AuthInterceptor adds the series and the token.
     */
    private fun createAuthClient(
        repository: SettingsApi,
        seriesRepos: SeriesRepository
    ): OkHttpClient {
        val client = OkHttpClient.Builder().apply {
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            addInterceptor(createLoggingInterceptor())
            addInterceptor(AuthInterceptor(repository, seriesRepos))
            authenticator(TokenAuthenticator(repository))
        }.build()
        return client
    }

    /**
     * Each call builds its own Moshi, Retrofit and OkHttpClient, so separate services do not share
     * a connection pool.
     */
    fun createApiService(
        repository: SettingsApi,
        seriesRepos: SeriesRepository
    ): ApiService {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_API_URL)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(createAuthClient(repository, seriesRepos))
            .build()
        return retrofit.create(ApiService::class.java)
    }

    fun createOauthApiService(): OauthApiService {
        return oauthRetrofit.create(OauthApiService::class.java)
    }

    /**
     * Rooted at "api/" like the authenticated service but on the plain client, so its requests
     * carry no token and no serie parameter.
     */
    fun createApiWithoutTokenService(): ApiWithoutTokenService {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_API_URL)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(createPlainClient())
            .build()
        return retrofit.create(ApiWithoutTokenService::class.java)
    }

    private class AuthInterceptor(
        private val repository: SettingsApi,
        private val seriesRepos: SeriesRepository
    ) :
        Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain
                .request()
                .newBuilder()

            // Every request carries the selected series unless it already names one
            val query = chain.request().url.query ?: ""
            // The check is a substring match on the decoded query. Any parameter name or value
            // containing "serie", such as the fixed serie=1 of getManufacturers, leaves the URL
            // unchanged.
            if (!query.contains("serie")) {
                val newUrlBuilder = chain.request().url.newBuilder()
                // blockingGet waits for the series info on the request thread, and with no
                // selected series the value sent is the text "null".
                newUrlBuilder.addQueryParameter("serie", seriesRepos.observeSeriesInfo().blockingGet()?.selected?.id.toString())
                requestBuilder.url(newUrlBuilder.build())
            }

            // The token is read from the settings again for every request, so a token saved after
            // a refresh is used on the next call.
            setBearerHeader(
                requestBuilder, repository.getClientData().blockingGet()?.accessToken
            )

            return chain.proceed(requestBuilder.build())
        }

    }

    /**
     * OkHttp calls this after a response that needs authentication. Returning a request retries
     * with it, and returning null hands the failed response back to the caller.
     */
    class TokenAuthenticator(private val repository: SettingsApi) : Authenticator {

        override fun authenticate(route: Route?, response: Response): Request? {
            // Any other code is left unanswered.
            if (response.code != 401) {
                return null
            }
            try {
                // Taken from the failed request. If another thread has refreshed since then,
                // the token will differ and is reused without a second refresh.
                val oldToken = response.request.header(AUTH_HEADER)

                // There is one lock per authenticator and one authenticator per client, so
                // concurrent 401s refresh one at a time, and later ones find the token already
                // changed.
                synchronized(this) {
                    val newToken = repository.getClientData().blockingGet()?.accessToken

                    // Token unchanged since the failed request: obtain a fresh one
                    return if (oldToken == "Bearer $newToken") {
                        // The refresh blocks until it completes. A failed refresh, or a result
                        // that is not ClientData, throws into the catch below, which ends the
                        // retry.
                        val newClientData = (repository.refreshToken().blockingGet() as ClientData)
                        setBearerHeader(
                            response
                                .request
                                .newBuilder(),
                            newClientData.accessToken
                        ).build()
                    } else {
                        setBearerHeader(
                            response
                                .request
                                .newBuilder(),
                            newToken
                        ).build()
                    }
                }
            } catch (e: Throwable) {
            }
            // Reached after any exception, so the caller receives the original 401.
            return  null
        }
    }
}
