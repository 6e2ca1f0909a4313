/*
 * Holds one page of races with its page numbers and totals.
 */
package com.valravel.domain.model.races

data class RacesList(
        val items: List<Race>,
        val currentPage: Int,
        val lastPage: Int,
        val total: Int,
        val count: Int
)
