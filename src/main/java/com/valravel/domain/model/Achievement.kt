/*
 * Immutable achievement record with a nullable image; equality compares all six fields.
 */
package com.valravel.domain.model

data class Achievement(
    val id: Int,
    val title: String,
    val description: String,
    val image: Image?,
    val stacks: Int,
    val isEarned: Boolean
)
