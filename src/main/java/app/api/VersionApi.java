/*
 * Declares a single call that emits the result of a version check.
 */
package app.api;

import com.valravel.domain.model.CheckVersion;

import io.reactivex.Single;

public interface VersionApi
{
   Single<CheckVersion> checkVersion();
}
