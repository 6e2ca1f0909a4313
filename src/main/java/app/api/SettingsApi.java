package app.api;

import app.usecase.social.SocialNetwork;

import com.valravel.domain.model.ClientData;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SettingsApi
{
   Single<ClientData> getSettingsFor(final SocialNetwork social, final String token);
   Single<ClientData> getSettings();
   /**
    * Five Strings followed by two booleans, so the argument order is easy to get wrong.
    */
   Completable saveProfile(final String username, final String firstName, final String lastName, final String email, final String password, final boolean fanat, final boolean subscribe);
   Completable saveSettings(final ClientData clientData);
   Completable deleteProfile(final String email);
   Single<ClientData> getDefaultSettings();
   Single<ClientData> findSettings(final String email, final String password);
   Completable resetSettings();
}
