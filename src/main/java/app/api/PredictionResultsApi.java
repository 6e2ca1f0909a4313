package app.api;

import com.valravel.domain.model.races.RacesList;

import d.a.u;

/**
 * UserApi extends this interface, so any change here reaches its implementers too.
 */
public interface PredictionResultsApi
{
   u<RacesList> getLastPredictionsResults(final int p0, final int p1, final int p2);
}
