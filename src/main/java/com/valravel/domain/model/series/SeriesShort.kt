/*
 * A minimal serializable series entry that holds just the id and name SeriesItem requires.
 */
package com.valravel.domain.model.series

import java.io.Serializable

data class SeriesShort(
    override val id: Int,
    override val name: String,
): SeriesItem, Serializable
