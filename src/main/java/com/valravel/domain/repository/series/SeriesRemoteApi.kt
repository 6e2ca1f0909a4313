/*
 * One-call contract: a Single that emits the available series list once, or an error.
 */
package com.valravel.domain.repository.series

import com.valravel.domain.model.series.SeriesShort
import io.reactivex.Single

interface SeriesRemoteApi {

    fun fetchAvailableSeries(): Single<List<SeriesShort>>
}
