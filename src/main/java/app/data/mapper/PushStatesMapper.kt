/*
 * Copies the push toggles for finished calculation, league invites and empty predictions from the
 * API response into the domain PushStates.
 */
package app.data.mapper

import com.valravel.data.api.response.PushStatesResponse
import com.valravel.domain.model.users.PushStates

object PushStatesMapper {

    fun map(source: PushStatesResponse) = PushStates(
        finishCalculation = source.finishCalculation,
        leagueInvite = source.leagueInvite,
        emptyPrediction = source.emptyPrediction
    )
}
