/*
 * Pairs an event with an optional driver, which may be null.
 */
package com.valravel.mspredictor.event.model

import com.valravel.domain.model.Driver
import com.valravel.domain.model.Event

data class EventModel(val event: Event, val driver: Driver?)
