/*
 * Immutable event record with a name, a numeric code and an optional image.
 */
package com.valravel.domain.model

data class Event(
    val enumName: String,
    val code: Int,
    val name: String,
    val image: Image?
)
