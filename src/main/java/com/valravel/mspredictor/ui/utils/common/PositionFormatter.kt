/*
 * Turns a position into English ordinal text, so 1 gives "1st", 12 gives "12th", 22 gives "22nd"
 * and 111 gives "111th".
 */
package com.valravel.mspredictor.ui.utils.common

object PositionFormatter {
    fun format(position: Int): String {
        val suffix = if (position % 100 in 11..13) "th" else when (position % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "$position$suffix"
    }
}
