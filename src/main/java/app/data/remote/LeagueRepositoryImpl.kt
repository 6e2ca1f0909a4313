/*
 * Loads a league's invitations and accepts an invitation, delegating both to ApiService.
 * LeagueInvitationsListMapper converts the invitation list response body only on success.
 * Acceptance passes the server Completable through unchanged.
 */
package app.data.remote

import app.league.mapper.LeagueInvitationsListMapper
import app.api.InvitationRepository
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.leagues.LeagueInvitationsListResponse
import com.valravel.data.api.service.ApiService
import com.valravel.domain.model.leagues.InvitationList
import io.reactivex.Completable
import io.reactivex.Single

class LeagueRepositoryImpl(private val api: ApiService) : InvitationRepository {

    override fun getLeagueInvitations(leagueId: Int): Single<InvitationList> {
        return api.getLeagueInvitations(leagueId)
                .map(LeagueInvitationsConverter::toDomain)
    }

    override fun acceptLeagueInvitation(leagueId: Int): Completable {
        // No local state changes here, so completion or error comes straight from the server call.
        return api.acceptLeagueInvitation(leagueId)
    }

    private object LeagueInvitationsConverter {

        fun toDomain(it: ServerResponse<LeagueInvitationsListResponse>): InvitationList {
            return LeagueInvitationsListMapper.toLeagueInvitationsList(it.data)
        }

    }
}
