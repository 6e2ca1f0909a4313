/*
 * Fetches the series list from ApiService and turns each item of the response data into a
 * SeriesShort, keeping the order received.
 */
package app.data.series

import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.series.SeriesListResponse
import com.valravel.data.api.service.ApiService
import app.data.mapper.series.SeriesShortMapper
import com.valravel.domain.model.series.SeriesShort
import com.valravel.domain.repository.series.SeriesRemoteApi
import io.reactivex.Single

class SeriesRemoteSource(private val api: ApiService) : SeriesRemoteApi {

    /**
     * An error from the call passes through map unchanged; an empty items list yields an empty
     * list.
     */
    override fun fetchAvailableSeries(): Single<List<SeriesShort>> =
        api.getAvailableSeries().map(SeriesListMapper.instance::convertSeriesList)

    private class SeriesListMapper {
        fun convertSeriesList(response: ServerResponse<SeriesListResponse>): List<SeriesShort> {
            return response.data.items.map(SeriesShortMapper::fromNetwork)
        }

        companion object {
            val instance = SeriesListMapper()
        }
    }
}
