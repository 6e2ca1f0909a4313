/*
 * Exposes an integer id and a string name for one series entry.
 */
package com.valravel.domain.model.series

interface SeriesItem {

    val id: Int

    val name: String
}
