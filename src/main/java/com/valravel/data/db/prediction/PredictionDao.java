/*
 * Declares the reactive storage operations for predictions: insert a batch, delete one race's
 * rows, and read them back by race id.
 */
package com.valravel.data.db.prediction;

import com.valravel.data.db.entity.DataPrediction;

import io.reactivex.Maybe;

import java.util.List;

public interface PredictionDao {

    io.reactivex.Completable insertAll(List<DataPrediction> predictions);

    io.reactivex.Completable deleteByRaceId(int raceId);

    Maybe<List<DataPrediction>> getByRaceId(int raceId);
}
