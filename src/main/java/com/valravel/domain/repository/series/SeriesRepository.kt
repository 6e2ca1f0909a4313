/*
 * observeSeriesInfo is a Maybe, so it can complete without emitting any info. updateSeriesList and
 * selectSeries return nothing and give callers no asynchronous completion signal.
 */
package com.valravel.domain.repository.series

import com.valravel.domain.model.series.SeriesInfo
import com.valravel.domain.model.series.SeriesShort
import io.reactivex.Maybe

interface SeriesRepository {

    fun observeSeriesInfo(): Maybe<SeriesInfo>

    fun updateSeriesList(seriesList: List<SeriesShort>)

    fun selectSeries(series: SeriesShort)
}
