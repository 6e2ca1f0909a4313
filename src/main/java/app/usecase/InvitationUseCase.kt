/*
 * Reads and accepts league invitations through InvitationRepository. Listing is scoped by client
 * id, while accepting needs only the invitation's id.
 */
package app.usecase

import app.api.InvitationRepository
import com.valravel.domain.model.leagues.InvitationList
import com.valravel.domain.model.leagues.LeagueInvitation
import io.reactivex.Completable
import io.reactivex.Single

class InvitationUseCase(private val repository: InvitationRepository) {

    fun getInvitations(clientId: Int): Single<InvitationList> {
        return repository.getLeagueInvitations(clientId)
    }

    /**
     * Only invite.id reaches the repository; the rest of the invitation is ignored.
     */
    fun acceptInvitation(invite: LeagueInvitation): Completable {
        return repository.acceptLeagueInvitation(invite.id)
    }
}
