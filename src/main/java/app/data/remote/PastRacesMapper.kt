/*
 * Maps each race in the response's data list through RaceMapper, keeping order; an empty list
 * gives an empty list.
 */
package app.data.remote

import app.data.mapper.RaceMapper
import com.valravel.data.api.response.RaceResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.domain.model.races.Race

internal object PastRacesMapper {

    fun toRaces(response: ServerResponse<List<RaceResponse>>) : List<Race>{
        return response.data.map{RaceMapper.map(it)}
    }

}
