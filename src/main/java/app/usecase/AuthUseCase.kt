/*
 * Wraps SettingsApi for authentication. Both sign-in paths fetch ClientData, save it through the
 * repository, and only then emit it. Registration is chained into signIn with the same email and
 * password, so a successful registration ends signed in and saved.
 */
package app.usecase

import app.api.SettingsApi
import app.usecase.social.SocialNetwork
import com.valravel.domain.model.ClientData
import io.reactivex.Completable
import io.reactivex.Single

class AuthUseCase(private val repository: SettingsApi) {

    /**
     * If saving fails, the Single errors and the fetched ClientData is never emitted to the
     * caller.
     */
    fun signIn(email: String, password: String): Single<ClientData> {
        return repository.signIn(email, password).flatMap { clientData ->
            repository.saveClientData(clientData).andThen(Single.just(clientData))
        }
    }

    fun signInWithSocialNetwork(socialNetwork: SocialNetwork, token: String): Single<ClientData> {
        // Uses the same save step as signIn, so both sign-in paths store client data the same
        // way.
        return repository.signInWithSocialNetwork(socialNetwork, token).flatMap { clientData ->
            repository.saveClientData(clientData).andThen(Single.just(clientData))
        }
    }

    /**
     * andThen subscribes to signIn only after the register Completable completes. A registration
     * error ends the chain before any sign-in request.
     */
    fun register(username: String, firstName: String, lastName: String, email: String,
                 password: String, confirm: Boolean, newsSubscribe: Boolean): Single<ClientData> {
        return repository.register(username, firstName, lastName, email,
            password, confirm, newsSubscribe).andThen(signIn(email, password))
    }

    /**
     * Passes straight through with no saved state involved.
     */
    fun resetPassword(email: String): Completable {
        return repository.recoverPassword(email)
    }
}
