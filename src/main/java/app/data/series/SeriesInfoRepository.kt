/*
 * Keeps the available series and the selected one in Hawk under one key, and pushes a series to
 * seriesSubject only when the selection changes. Both update methods read the stored value, save
 * the new one, then emit; observeSeriesInfo reads the same key when subscribed.
 */
package app.data.series

import com.orhanobut.hawk.Hawk
import com.valravel.domain.model.series.SeriesInfo
import com.valravel.domain.model.series.SeriesShort
import com.valravel.domain.repository.series.SeriesRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.Maybe
import java.util.concurrent.Callable

class SeriesInfoRepository(private val seriesSubject: PublishSubject<SeriesShort>) : SeriesRepository {

    override fun observeSeriesInfo(): Maybe<SeriesInfo> =
        Maybe.fromCallable(SeriesInfoFetcher.instance)

    /**
     * Example: stored selection A, new list [B, C]: A is not listed, so B is selected, saved and
     * emitted. With nothing stored, the first entry is selected and emitted. An empty list makes
     * first() throw.
     */
    override fun updateSeriesList(seriesList: List<SeriesShort>) {
        val previousInfo = Hawk.get(KEY_SERIES_INFO, null as SeriesInfo?)
        // Keep the selected series while it is still listed, otherwise select the first one
        val seriesInfo = previousInfo
            ?.takeIf { seriesList.contains(previousInfo.selected) }
            ?.copy(series = seriesList)
            ?: SeriesInfo(seriesList.first(), seriesList)
        saveSeriesInfo(seriesInfo)

        if (previousInfo?.selected != seriesInfo.selected) {
            seriesSubject.onNext(seriesInfo.selected)
        }
    }

    /**
     * Without stored info nothing is saved or emitted; otherwise even an unchanged selection is
     * saved, but only a change is emitted.
     */
    override fun selectSeries(series: SeriesShort) {
        val previousInfo = Hawk.get(KEY_SERIES_INFO, null as SeriesInfo?)
            ?: return

        val modified = previousInfo.selected != series
        saveSeriesInfo(previousInfo.copy(selected = series))
        if (modified) {
            seriesSubject.onNext(series)
        }
    }

    private fun saveSeriesInfo(newInfo: SeriesInfo) {
        Hawk.put(KEY_SERIES_INFO, newInfo)
    }

    private class SeriesInfoFetcher : Callable<SeriesInfo> {

        /**
         * A null result makes Maybe.fromCallable complete empty, so missing data and a failed read
         * both reach observers as no value, not an error.
         */
        override fun call(): SeriesInfo? {
            return try {
                Hawk
                    .get(KEY_SERIES_INFO, null as SeriesInfo?)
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
