/*
 * Holds one mutable User reference under the name league, which stays null until setLeague is
 * first called.
 */
package com.valravel.mspredictor.state;

import com.valravel.domain.model.users.User;

public final class CurrentLeagueHolder {

    private User league;

    public final User getLeague() {
        return this.league;
    }

    public final void setLeague(User league) {
        this.league = league;
    }

}
