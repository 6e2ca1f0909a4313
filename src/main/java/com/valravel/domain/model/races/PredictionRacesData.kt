/*
 * Pairs the current race with a list of past races for predictions.
 */
package com.valravel.domain.model.races

data class PredictionRacesData (
        val currentRace: Race,
        val pastRaces: List<Race>
)
