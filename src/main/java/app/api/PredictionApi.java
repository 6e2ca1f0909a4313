package app.api;

import com.valravel.domain.model.Event;
import com.valravel.domain.model.predictions.Prediction;
import com.valravel.domain.model.predictions.PredictionData;
import com.valravel.domain.model.predictions.RaceResults;

import d.a.b_2;
import d.a.h_2;
import d.a.u;

import java.util.List;

public interface PredictionApi {

    /**
     * The refresh flag is passed through to the implementation.
     */
    u<PredictionData> getPrediction(final int raceId, final boolean refresh);

    /**
     * Returns h_2, not u like the one-shot queries around it.
     */
    h_2<List<Prediction>> observePredictions(final int raceId);

    u<List<Event>> getAvailableRaces();

    /**
     * Sumbit all predictions for given race.
     *
     * @param raceId race id
     * @param predictions list of predictions
     */
    b_2 submitPredictions(final int raceId, final List<Prediction> predictions);

    b_2 deletePredictions(final int raceId);

    /**
     * Update predictions for selected race.
     *
     * @param raceId race id
     * @param updatedPredictions race predictions
     */
    b_2 updatePredictions(final int raceId, final List<Prediction> updatedPredictions);

    /**
     * Result id comes before race id; both are ints, so a swap still compiles.
     */
    u<RaceResults> getPredictionResult(final int resultId, final int raceId);
}
