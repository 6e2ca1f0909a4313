/*
 * Maps every race in the response's data list through RaceMapper in order; an empty list yields an
 * empty list.
 */
package app.data.remote

import app.data.mapper.RaceMapper
import com.valravel.data.api.response.RaceResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.domain.model.races.Race

internal object UpcomingRacesMapper {

    fun toRaces(response: ServerResponse<List<RaceResponse>>) : List<Race>{
        return response.data.map{RaceMapper.map(it)}
    }

}
