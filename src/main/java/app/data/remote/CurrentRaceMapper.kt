/*
 * Unwraps a server response and converts its single race payload to a domain Race through
 * RaceMapper.
 */
package app.data.remote

import app.data.mapper.RaceMapper
import com.valravel.data.api.response.RaceResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.domain.model.races.Race

internal object CurrentRaceMapper {

    fun toRace(response: ServerResponse<RaceResponse>) : Race{
        return RaceMapper.map(response.data)
    }

}
