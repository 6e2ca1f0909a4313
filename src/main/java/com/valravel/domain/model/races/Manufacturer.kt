/*
 * Holds one manufacturer's standings entry: rank, points and an optional picture.
 */
package com.valravel.domain.model.races

import com.valravel.domain.model.Image

data class Manufacturer(
    val id: Int,
    val name: String,
    val rank: Int,
    val points: Int,
    val picture: Image?
)
