package app.api;

import io.reactivex.Completable;

public interface SessionStore {

    boolean isLoggedIn();

    Completable logout();

    Completable clearCache();

    /**
     * Returns nothing, unlike logout and clearCache, which return Completable.
     */
    void setToken(final String token);

}
