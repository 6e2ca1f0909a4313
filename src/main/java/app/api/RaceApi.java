/*
 * Declares race queries: the full race list, recent races and a single current race.
 */
package app.api;

import com.valravel.domain.model.races.Race;

import io.reactivex.Single;

import java.util.List;

/**
 * Race related task
 */
public interface RaceApi {

    Single<List<Race>> getRaces();

    Single<List<Race>> getRecentRaces();

    Single<Race> getCurrentRace();

}
