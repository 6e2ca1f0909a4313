/*
 * Immutable pairing of a driver with a nullable position and a list of events.
 */
package com.valravel.domain.model

data class Position(
    val position: Int?,
    val driver: Driver,
    val events: List<Event>
)
