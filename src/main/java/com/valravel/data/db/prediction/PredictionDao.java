package com.valravel.data.db.prediction;

import com.valravel.data.db.prediction2.Prediction;

import d.a.h_2;

import java.util.List;

/**
 * Access to stored predictions; every operation is keyed by race id.
 */
public interface PredictionDao {

    d.a.b_2 insertAll(List<Prediction> predictions);

    d.a.b_2 deleteByRaceId(int raceId);

    h_2<List<Prediction>> getByRaceId(int raceId);
}
