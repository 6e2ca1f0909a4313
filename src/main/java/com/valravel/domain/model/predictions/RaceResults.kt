/*
 * Race results holding the race, a separate raceId, per-driver results, bonuses and a share link;
 * it is a plain class, so equality is by identity.
 */
package com.valravel.domain.model.predictions

import com.valravel.domain.model.races.Race

class RaceResults constructor(
    val race: Race,
    val raceId: Int,
    val driverResults: List<DriverResult>,
    val bonuses: List<Bonus>,
    val shareLink: String
)
