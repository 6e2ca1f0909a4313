package app.api;

import com.valravel.domain.model.races.RacesList;

import io.reactivex.Single;

/**
 * UserApi extends this interface, so any change here reaches its implementers too.
 */
public interface PredictionResultsApi
{
   Single<RacesList> getLastPredictionsResults(final int p0, final int p1, final int p2);
}
