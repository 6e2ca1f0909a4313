package com.valravel.domain.model.races

/**
 * Race.getPredictionStatus derives these states, and PREDICTION_CALCULATED takes precedence over
 * the other four.
 */
enum class PredictionStatus {
    MAKE_PREDICTION, // Predictions is allowed but it wasn't done
    EDIT_PREDICTION, // Predictions is allowed and it was done
    PREDICTION_EDIT_CLOSED, // edit predictions  not allowed and it was done
    PREDICTION_CLOSED, // edit predictions  not allowed and it wasn't done
    PREDICTION_CALCULATED //Predictions scores are calculated
}
