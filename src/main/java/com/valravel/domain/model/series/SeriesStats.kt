/*
 * A series entry that adds a slug and statistics; unlike SeriesShort, it is not Serializable.
 */
package com.valravel.domain.model.series

import com.valravel.domain.model.statistics.SeriesStatistics

data class SeriesStats(
    override val id: Int,
    override val name: String,
    val slug: String,
    val statistics: SeriesStatistics,
): SeriesItem
