/*
 * Declares league invitation calls: fetching a league's invitations as one list, and accepting one
 * invitation, which signals only completion or failure.
 */
package app.api;

import com.valravel.domain.model.leagues.InvitationList;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface InvitationRepository {

    /**
     * Get league invitations.
     */
    Single<InvitationList> getLeagueInvitations(final int leagueId);

    /**
     * Accept selected invitation.
     */
    Completable acceptLeagueInvitation(final int invitationId);
}
