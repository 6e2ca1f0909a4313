/*
 * Unwraps the server response and converts its team list payload to a domain TeamList through
 * TeamsListMapper.
 */
package app.data.remote

import app.data.mapper.TeamsListMapper
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.TeamListResponse
import com.valravel.domain.model.TeamList

internal object TeamsMapper {
    fun toTeams(serverResponse: ServerResponse<TeamListResponse>) :TeamList{
        return TeamsListMapper.map(serverResponse.data)
    }
}
