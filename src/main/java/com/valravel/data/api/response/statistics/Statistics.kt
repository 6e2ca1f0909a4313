package com.valravel.data.api.response.statistics

/**
 * What the race, series and member statistics share.
 */
interface Statistics {
    val accuracy: Float
    val points: Int
}
