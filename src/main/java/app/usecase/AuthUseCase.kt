package app.usecase

import app.api.SettingsApi
import app.usecase.social.SocialNetwork
import com.valravel.domain.model.ClientData
import d.a.b_2
import d.a.u

class AuthUseCase(private val repository: SettingsApi) {

    fun signIn2(email: String, password: String): u<ClientData> {
        // The client data is saved before it is passed on as the result.
        return repository.findSettings(email, password).g { clientData ->
            repository.saveSettings(clientData).d(u.k(clientData))
        }
    }

    fun signInWithSocialNetwork(socialNetwork: SocialNetwork, token: String): u<ClientData> {
        // Uses the same save step as signIn2, so both sign-in paths store client data the same
        // way.
        return repository.getSettingsFor(socialNetwork, token).g { clientData ->
            repository.saveSettings(clientData).d(u.k(clientData))
        }
    }

    fun register(username: String, firstName: String, lastName: String, email: String,
                 password: String, confirm: Boolean, newsSubscribe: Boolean): u<ClientData> {
        // Sign-in comes after profile creation and reuses the registration email and password.
        return repository.saveProfile(username, firstName, lastName, email,
            password, confirm, newsSubscribe).d(signIn2(email, password))
    }

    fun resetPassword(email: String): b_2 {
        return repository.deleteProfile(email)
    }
}
