package app.api;

import com.valravel.domain.model.Event;
import com.valravel.domain.model.predictions.Prediction;
import com.valravel.domain.model.predictions.PredictionData;
import com.valravel.domain.model.predictions.RaceResults;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface PredictionApi {

    /**
     * The refresh flag is passed through to the implementation.
     */
    Single<PredictionData> getPrediction(final int raceId, final boolean refresh);

    /**
     * Returns Maybe, not u like the one-shot queries around it.
     */
    Maybe<List<Prediction>> observePredictions(final int raceId);

    Single<List<Event>> getAvailableRaces();

    /**
     * Sumbit all predictions for given race.
     *
     * @param raceId race id
     * @param predictions list of predictions
     */
    Completable submitPredictions(final int raceId, final List<Prediction> predictions);

    Completable deletePredictions(final int raceId);

    /**
     * Update predictions for selected race.
     *
     * @param raceId race id
     * @param updatedPredictions race predictions
     */
    Completable updatePredictions(final int raceId, final List<Prediction> updatedPredictions);

    /**
     * Result id comes before race id; both are ints, so a swap still compiles.
     */
    Single<RaceResults> getPredictionResult(final int resultId, final int raceId);
}
