/*
 * Authenticates against the OAuth service and keeps the resulting client data in Hawk storage
 * under one key. Password and social sign-in request a token with their own grant type and map the
 * response to ClientData without storing it; saveClientData does the writing. refreshToken reads
 * the stored entry, exchanges its refresh token, stores the new response and only then maps it.
 * The save and refresh paths both store the response form of the data, which is the form the read
 * path maps back.
 */
package app.data.remote

import app.api.SettingsApi
import app.data.exception.ValidationException
import app.usecase.social.SocialNetwork
import com.valravel.data.api.request.auth.RecoverPasswordRequest
import com.valravel.data.api.request.auth.RegistrationRequest
import com.valravel.data.api.service.OauthApiService
import com.valravel.data.api.utils.validation.ValidationError
import com.valravel.data.api.utils.validation.ValidationErrorParserG
import com.valravel.domain.model.ClientData
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

class AuthRemoteRepository(
    private val oauthApi: OauthApiService,
    private val errorParser: ValidationErrorParserG<ValidationError>
) : SettingsApi {

    /**
     * The network name is lowercased with Locale.US so the value sent does not change with the
     * device language, for example under a Turkish locale.
     */
    override fun signInWithSocialNetwork(social: SocialNetwork, token: String): Single<ClientData> =
        oauthApi.tokenGet(
            clientId = "YOUR_CLIENT_ID",
            grant_type = "urn:msn:social",
            social = social.toString().toLowerCase(
                Locale.US
            ),
            token = token,
            clientSecret = "YOUR_CLIENT_SECRET"
        ).map(SocialGrantMapper::toClientData)

    // Exchanges the stored refresh token for new client data and stores the result
    override fun refreshToken(): Single<ClientData> =
        getClientData()
            .flatMap {
                // This runs only if the stored entry was read; a failed read ends the chain before
                // any request is sent.
                oauthApi.tokenGet(
                    clientId = "YOUR_CLIENT_ID",
                    clientSecret = "YOUR_CLIENT_SECRET",
                    grant_type = "refresh_token",
                    refreshToken = it.refreshToken
                )
            }
            .doOnSuccess(SaveClientDataConsumer::storeClientData)
            .map(RefreshClientDataMapper::toClientData)


    override fun register(
        username: String,
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        fanat: Boolean,
        subscribe: Boolean
    ): Completable =
        RegistrationRequest(
            username,
            firstName,
            lastName,
            email,
            password,
            fanat,
            subscribe
        ).let(oauthApi::register).onErrorResumeNext {
            // A failure the parser understands becomes a ValidationException carrying the parsed
            // errors; when the parser returns null, the original error is passed on unchanged.
            Completable.error(errorParser.parse(it)?.let(::ValidationException) ?: it)
        }

    /**
     * The write is deferred until subscription, not done when this method is called.
     */
    override fun saveClientData(clientData: ClientData): Completable =
        Completable.fromAction(SaveClientDataAction(clientData))

    override fun recoverPassword(email: String): Completable =
        RecoverPasswordRequest(email).let(oauthApi::recoverPassword)

    override fun getClientData(): Single<ClientData> =
        Single.fromCallable(ReadClientDataCallable)

    override fun signIn(email: String, password: String): Single<ClientData> =
        oauthApi.tokenGet(
            clientId = "YOUR_CLIENT_ID",
            grant_type = "urn:msn:password",
            password = password,
            clientSecret = "YOUR_CLIENT_SECRET",
            username = email
        ).map(PasswordGrantMapper::toClientData)


    /**
     * Removes the same storage entry that getClientData reads.
     */
    override fun clearClientData(): Completable =
        Completable.fromAction(ClearAccessTokenAction)

}
