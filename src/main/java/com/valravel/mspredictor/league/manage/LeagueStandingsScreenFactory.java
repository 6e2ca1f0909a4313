package com.valravel.mspredictor.league.manage;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.presentation.view.league.LeagueInvitationViewDispatcher;

public class LeagueStandingsScreenFactory extends l {

    /**
     * Returns a new LeagueInvitationViewDispatcher on every call; nothing is shared.
     */
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        return new LeagueInvitationViewDispatcher();
    }
}
