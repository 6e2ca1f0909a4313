package app.api;

import com.valravel.domain.model.races.Race;

import d.a.u;

import java.util.List;

/**
 * Race related task
 */
public interface RaceApi {

    /**
     * None of these methods takes arguments.
     */
    u<List<Race>> getRaces();

    u<List<Race>> getRecentRaces();

    u<Race> getCurrentRace();

}
