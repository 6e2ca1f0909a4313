/*
 * Converts a league invitation response into a LeagueInvitation, mapping its nested league with
 * LeagueMapper and copying id, expiry and the new flag.
 */
package app.league.mapper;

import com.valravel.data.api.response.leagues.LeagueInvitationResponse;
import com.valravel.domain.model.leagues.LeagueInvitation;

public final class LeagueInvitationMapper {

    public static final LeagueInvitationMapper INSTANCE = new LeagueInvitationMapper();

    public final LeagueInvitation map(LeagueInvitationResponse leagueInvitation) {
        // A null response yields null.
        return leagueInvitation == null ? null : new LeagueInvitation(leagueInvitation.getId(), LeagueMapper.INSTANCE.toLeague(leagueInvitation.getLeague()), leagueInvitation.getExpired(), leagueInvitation.isNew());
    }

    private LeagueInvitationMapper() {
    }
}
