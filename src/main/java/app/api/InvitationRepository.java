package app.api;

import com.valravel.domain.model.leagues.InvitationList;

import d.a.b_2;
import d.a.u;

/**
 * Both methods take int ids of different kinds, so mixing them still compiles.
 */
public interface InvitationRepository {

    /**
     * Get league invitations.
     */
    u<InvitationList> getLeagueInvitations(final int leagueId);

    /**
     * Accept selected invitation.
     */
    b_2 acceptLeagueInvitation(final int invitationId);
}
