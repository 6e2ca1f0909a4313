/*
 * Declares a paged fetch of recent prediction results, taking page, limit and offset.
 */
package app.api;

import com.valravel.domain.model.races.RacesList;

import io.reactivex.Single;

public interface PredictionResultsApi
{
   Single<RacesList> getLastPredictionsResults(final int page, final int limit, final int offset);
}
