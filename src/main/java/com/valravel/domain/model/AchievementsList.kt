/*
 * Immutable page of achievements, carrying page numbers plus total and count values.
 */
package com.valravel.domain.model

data class AchievementsList(
    val items: List<Achievement>,
    val currentPage: Int,
    val lastPage: Int,
    val total: Int,
    val count: Int
)
