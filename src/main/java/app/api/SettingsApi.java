package app.api;

import app.usecase.social.SocialNetwork;

import com.valravel.domain.model.ClientData;

import d.a.b_2;
import d.a.u;

public interface SettingsApi
{
   u<ClientData> getSettingsFor(final SocialNetwork p0, final String p1);
   u<ClientData> getSettings();
   /**
    * Five Strings followed by two booleans, so the argument order is easy to get wrong.
    */
   b_2 saveProfile(final String p0, final String p1, final String p2, final String p3, final String p4, final boolean p5, final boolean p6);
   b_2 saveSettings(final ClientData p0);
   b_2 deleteProfile(final String p0);
   u<ClientData> getDefaultSettings();
   u<ClientData> findSettings(final String p0, final String p1);
   b_2 resetSettings();
}
