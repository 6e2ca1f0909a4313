package app.data.series

import c.g.a.g_2
import com.valravel.domain.model.series.SeriesInfo
import com.valravel.domain.model.series.SeriesShort
import com.valravel.domain.repository.series.SeriesRepository
import d.a.g0.a_2
import d.a.h_2
import java.util.concurrent.Callable

class SeriesInfoRepository(private val seriesSubject: a_2<SeriesShort>) : SeriesRepository {

    override fun observeSeriesInfo(): h_2<SeriesInfo> =
        h_2.h(SeriesInfoFetcher.instance)

    override fun updateSeriesList(seriesList: List<SeriesShort>) {
        // When no usable earlier selection exists, seriesList must not be empty, since first()
        // then throws.
        val previousInfo = g_2.d(KEY_SERIES_INFO, null as SeriesInfo?)
        // Keep the selected series while it is still listed, otherwise select the first one
        val seriesInfo = previousInfo
            ?.takeIf { seriesList.contains(previousInfo.selected) }
            ?.copy(series = seriesList)
            ?: SeriesInfo(seriesList.first(), seriesList)
        saveSeriesInfo(seriesInfo)

        // Listeners hear only real changes; the first save always emits because there was no
        // earlier selection.
        if (previousInfo?.selected != seriesInfo.selected) {
            seriesSubject.onNext(seriesInfo.selected)
        }
    }

    override fun selectSeries(series: SeriesShort) {
        // Nothing happens before updateSeriesList has saved a list; the series is not checked
        // against that list.
        val previousInfo = g_2.d(KEY_SERIES_INFO, null as SeriesInfo?)
            ?: return

        val modified = previousInfo.selected != series
        saveSeriesInfo(previousInfo.copy(selected = series))
        if (modified) {
            seriesSubject.onNext(series)
        }
    }

    private fun saveSeriesInfo(newInfo: SeriesInfo) {
        g_2.f(KEY_SERIES_INFO, newInfo)
    }

    private class SeriesInfoFetcher : Callable<SeriesInfo> {

        /**
         * Read failures give null instead of an error.
         */
        override fun call(): SeriesInfo? {
            return try {
                g_2
                    .d(KEY_SERIES_INFO, null as SeriesInfo?)
            } catch (ex: Throwable) {
                null
            }
        }

        companion object {
            val instance = SeriesInfoFetcher()
        }
    }

    companion object DefaultCompanion {
        const val KEY_SERIES_INFO = "com.valravel.data.repository.series.series_info"
    }
}
