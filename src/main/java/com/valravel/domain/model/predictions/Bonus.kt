/*
 * Immutable bonus holding its points, name and optional image; it is a plain class, so two
 * instances are equal only if they are the same object.
 */
package com.valravel.domain.model.predictions

import com.valravel.domain.model.Image

class Bonus constructor(
    val points: Int,
    val name: String,
    val image: Image?
)
