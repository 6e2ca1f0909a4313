package app.api;

import d.a.b_2;

public interface SessionStore {

    boolean isLoggedIn();

    b_2 logout();

    b_2 clearCache();

    /**
     * Returns nothing, unlike logout and clearCache, which return b_2.
     */
    void setToken(final String token);

}
