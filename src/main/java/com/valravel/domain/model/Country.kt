/*
 * Serializable country record. Its nullable Image is Serializable too, so a whole Country can be
 * serialized.
 */
package com.valravel.domain.model

import java.io.Serializable

data class Country(
    val id: Int,
    val name: String,
    val code: String,
    val image: Image?
) : Serializable
