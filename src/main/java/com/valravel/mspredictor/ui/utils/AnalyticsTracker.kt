/*
 * A thin wrapper over the Firebase Analytics instance for a context that reports which screen is
 * showing. screenName and screenClassOverride pass through unchanged, nulls included.
 */
package com.valravel.mspredictor.ui.utils

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.KoinComponent

class AnalyticsTracker(context: Context) : KoinComponent {
    private companion object

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun trackScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        analytics.setCurrentScreen(activity, screenName, screenClassOverride)
    }
}
