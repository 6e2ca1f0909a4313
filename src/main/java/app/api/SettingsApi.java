/*
 * Declares account and session calls: social and email sign-in and token refresh each emit
 * ClientData, while registration, password recovery and saving or clearing client data only signal
 * completion.
 */
package app.api;

import app.usecase.social.SocialNetwork;

import com.valravel.domain.model.ClientData;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SettingsApi
{
   Single<ClientData> signInWithSocialNetwork(final SocialNetwork social, final String token);
   Single<ClientData> refreshToken();
   /**
    * fanat and subscribe are primitive booleans, so callers always pass both.
    */
   Completable register(final String username, final String firstName, final String lastName, final String email, final String password, final boolean fanat, final boolean subscribe);
   Completable saveClientData(final ClientData clientData);
   Completable recoverPassword(final String email);
   Single<ClientData> getClientData();
   Single<ClientData> signIn(final String email, final String password);
   Completable clearClientData();
}
