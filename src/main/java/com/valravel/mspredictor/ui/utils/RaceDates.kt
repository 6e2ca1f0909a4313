/*
 * Formats race dates and builds a countdown string from now to a date string that Joda-Time
 * parses. The countdown checks units from weeks down to seconds and reports the first one whose
 * whole count is at least one.
 */
package com.valravel.mspredictor.ui.utils

import android.content.Context
import com.valravel.mspredictor.R
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Seconds
import org.joda.time.Weeks
import org.joda.time.format.DateTimeFormat
import kotlin.math.abs
import kotlin.math.absoluteValue

object RaceDates {

    /**
     * Prints the abbreviated month name, a two-digit day and a four-digit year, in the default
     * locale.
     */
    private val raceDateFormatter = DateTimeFormat.forPattern("MMM dd, YYYY")


    /**
     * DateTime.parse throws IllegalArgumentException on a string it cannot read, and the exception
     * goes up to the caller.
     */
    fun formatRaceDate(date: String): String = raceDateFormatter.print(DateTime.parse(date))

    /**
     * Each count is in whole units, truncated toward zero and taken as an absolute value, so a
     * past date gives the same text as a future one. For example, an end 3 days 5 hours away gives
     * 0 weeks, then 3 days, so predict_until_day is formatted with 3.
     */
    fun timeUntil(context: Context, endDate: String): String {
        val now = DateTime()
        val end = DateTime.parse(endDate)

        val daysDiff = Weeks.weeksBetween(now, end).weeks
        return when {
            abs(daysDiff) >= 1 -> {
                context.getString(
                    R.string.predict_until_week,
                    abs(Weeks.weeksBetween(end, now).weeks)
                )
            }
            else -> {
                val hoursDiff = Days.daysBetween(now, end).days
                if (hoursDiff.absoluteValue >= 1) {
                    context.getString(
                        R.string.predict_until_day,
                        abs(Days.daysBetween(now, end).days)
                    )
                } else {
                    val minutesDiff = Hours.hoursBetween(now, end).hours
                    if (minutesDiff.absoluteValue >= 1) {
                        context.getString(
                            R.string.predict_until_hour,
                            abs(Hours.hoursBetween(now, end).hours)
                        )
                    } else {
                        val secondsDiff = Minutes.minutesBetween(now, end).minutes
                        if (secondsDiff.absoluteValue >= 1) {
                            context.getString(
                                R.string.predict_until_minute,
                                abs(Minutes.minutesBetween(now, end).minutes)
                            )
                        } else {
                            // A difference under one second either way returns an empty string,
                            // not a zero count.
                            if (Seconds.secondsBetween(now, end).seconds.absoluteValue >= 1) {
                                context.getString(
                                    R.string.predict_until_sec,
                                    abs(Seconds.secondsBetween(now, end).seconds)
                                )
                            } else {
                                ""
                            }
                        }
                    }
                }
            }
        }
    }
}
