/*
 * Groups the driver, team and manufacturer standings lists into one value.
 */
package com.valravel.domain.model.races

import com.valravel.domain.model.Driver
import com.valravel.domain.model.Team

data class Standings (
        val drivers: List<Driver>,
        val teams: List<Team>,
        val manufacturers: List<Manufacturer>
)
