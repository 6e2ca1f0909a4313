/*
 * Launches the app through the host helpers and checks its first screen: without a sign-in it is
 * StartActivity with a start tip shown, and after signIn it shows both class headings with the
 * races tab selected.
 */
package com.valravel.mspredictor

import com.valravel.mspredictor.ui.activity.StartActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.StartApp.Companion.launchApp
import host.StartApp.Companion.runUntil
import host.StartApp.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun newUserGetsTheWelcomeScreen() {
        val activity = launchApp()
        assertEquals(StartActivity::class.java, activity.javaClass)
        val shown = texts(activity.window.decorView)
        // Passes if any one of the tips is among the shown texts; the failure message lists every
        // text that was shown.
        assertTrue(shown.toString(), activity.resources.getStringArray(R.array.start_tips).any { it in shown })
    }

    @Test
    fun signedInUserGetsTheRaces() {
        signIn()
        val activity = launchApp()
        assertTrue(runUntil { texts(activity.window.decorView).containsAll(listOf("PREMIER CLASS", "JUNIOR CLASS")) })
        assertEquals(R.id.navigation_races, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }
}
