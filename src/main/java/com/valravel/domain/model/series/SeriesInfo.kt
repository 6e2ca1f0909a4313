/*
 * Pairs one selected series with a list of series; both are serializable SeriesShort values.
 */
package com.valravel.domain.model.series

import java.io.Serializable

data class SeriesInfo(
    val selected: SeriesShort,
    val series: List<SeriesShort>,
): Serializable
