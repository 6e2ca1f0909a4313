/*
 * Immutable team record with rank, points and an optional image.
 */
package com.valravel.domain.model

data class Team(
    val id: Int,
    val name: String,
    val rank: Int,
    val points: Int,
    val image: Image?
)
