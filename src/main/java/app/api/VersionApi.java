package app.api;

import com.valravel.domain.model.CheckVersion;

import d.a.u;

/**
 * Takes no arguments and gives a CheckVersion.
 */
public interface VersionApi
{
   u<CheckVersion> checkVersion();
}
