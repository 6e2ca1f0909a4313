package app.api;

import app.usecase.social.SocialNetwork;

import com.valravel.domain.model.ClientData;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SettingsApi
{
   Single<ClientData> getSettingsFor(final SocialNetwork p0, final String p1);
   Single<ClientData> getSettings();
   /**
    * Five Strings followed by two booleans, so the argument order is easy to get wrong.
    */
   Completable saveProfile(final String p0, final String p1, final String p2, final String p3, final String p4, final boolean p5, final boolean p6);
   Completable saveSettings(final ClientData p0);
   Completable deleteProfile(final String p0);
   Single<ClientData> getDefaultSettings();
   Single<ClientData> findSettings(final String p0, final String p1);
   Completable resetSettings();
}
