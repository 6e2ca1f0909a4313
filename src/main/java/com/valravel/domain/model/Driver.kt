/*
 * Immutable driver record. displayName is computed on every read by joining firstName and
 * secondName with one space.
 */
package com.valravel.domain.model

data class Driver(
    val id: Int,
    val firstName: String,
    val secondName: String,
    val rank: Int,
    val points: Int,
    val image: Image?,
    val country: Country?,
    val teamName: String
) {
    val displayName: String
        get() = "$firstName $secondName"
}
