/*
 * Walks the race screens under Robolectric at a tall screen size: the races home per series, the
 * calendar, the prediction editor with its draft and submit rules, shared result links, the race
 * leaderboard and the standings. Each test signs in and launches the app, then acts on the
 * returned Activity through extension helpers that read shown texts in view order, tap the nearest
 * clickable view and read the drivers grid as name to badge text. Waits go through runUntil, and
 * drafts are read straight from PredictionApi to check what is stored.
 */
package com.valravel.mspredictor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.api.PredictionApi
import app.usecase.PredictionInteractor
import com.arlib.floatingsearchview.FloatingSearchView
import com.valravel.mspredictor.ui.activity.SplashScreenActivity
import host.StartApp.Companion.launchApp
import host.StartApp.Companion.runUntil
import host.StartApp.Companion.texts
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The races, prediction, results and standings jobs, each from the app's start against the backend stand-in. */
@Config(qualifiers = "w600dp-h1600dp")
class RaceJobsTest : AppTest() {

    /**
     * The premier series drivers in grid order; its size tells openEditor the grid is fully bound,
     * and a slice of it fills positions 2 to 10.
     */
    private val premier = listOf("Marco Bellini", "Pablo Ortega", "Luc Moreau", "Jonas Keller", "Kenta Sato",
        "Liam Hart", "Daan Visser", "Oliver Reed", "Luca Ferri", "Alvaro Ruiz", "Hugo Blanc")

    private fun Activity.shown() = texts(window.decorView)

    private fun Activity.waitFor(vararg t: String) = assertTrue(shown().toString(), runUntil { shown().containsAll(t.toList()) })

    /**
     * Passes when the given texts show consecutively in the shown list, so a row's cells are
     * checked in order rather than anywhere on screen.
     */
    private fun Activity.waitForRow(vararg row: String) =
        assertTrue(shown().toString(), runUntil { java.util.Collections.indexOfSubList(shown(), row.toList()) >= 0 })

    /**
     * Id of the current nav destination; null while the graph has none.
     */
    private fun Activity.at() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Like a text search but returns every shown match in depth-first order, so nth can pick among
     * repeated labels such as Show all.
     */
    private fun findAll(v: View, text: String): List<View> = when {
        !v.isShown -> emptyList()
        v is TextView && v.text.toString() == text -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { findAll(v.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Taps the text as a user does: the nearest clickable view around it. */
    private fun Activity.tap(text: String, root: View = window.decorView, nth: Int = 0) {
        // Throws if fewer than nth plus one matches are shown.
        var v: View? = findAll(root, text)[nth]
        // Stops at the first clickable ancestor; leaving the view tree gives null and the !! below
        // fails.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * The latest dialog's view, or null when none has been shown; used for the sheet that offers
     * how to start a prediction.
     */
    private fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView

    private fun Activity.openEditor(choice: String) {
        tap("Make prediction")
        assertTrue(runUntil { sheet()?.let { choice in texts(it) } == true })
        tap(choice, sheet()!!)
        // Only bound rows are counted, so this waits until every driver in premier has a bound
        // row.
        assertTrue(runUntil { drivers().size == premier.size })
    }

    /** The drivers grid as shown: name, then its number badge and a star per special event. */
    private fun Activity.drivers(): Map<String, String> = findViewById<RecyclerView?>(R.id.rvDrivers).let { rv ->
        (0 until (rv?.adapter?.itemCount ?: 0)).mapNotNull { rv!!.findViewHolderForAdapterPosition(it)?.itemView }.associate {
            val badge = it.findViewById<TextView>(R.id.tvSelectedPosition)
            // Key is the name with its line break turned to a space; value is the badge text when
            // shown plus one star per child of eventsView, so 1st with one event reads '1*' and an
            // unplaced driver reads ''.
            it.findViewById<TextView>(R.id.tvDriverName).text.toString().replace('\n', ' ') to
                (if (badge.isShown) badge.text.toString() else "") + "*".repeat(it.findViewById<ViewGroup>(R.id.eventsView).childCount)
        }
    }

    /** Taps a number or event, then a driver, and waits for the grid to show the change. */
    private fun Activity.give(slot: String, driver: String) {
        val before = drivers()
        // The slot is looked up inside rvEvents and the name, with its line break, inside
        // rvDrivers, so the same text elsewhere is never tapped.
        tap(slot, findViewById(R.id.rvEvents))
        tap(driver.replace(' ', '\n'), findViewById(R.id.rvDrivers))
        // Waits for any change to the grid, so a tap that changes nothing fails here.
        assertTrue(drivers().toString(), runUntil { drivers() != before })
    }

    private fun Activity.submit() = findViewById<View>(R.id.action_confirm_prediction)

    /**
     * The stored draft for a race, with null read as an empty list.
     */
    private fun draft(raceId: Int) =
        get<PredictionApi>().observePredictions(raceId).subscribeOn(Schedulers.io()).blockingGet().orEmpty()

    private fun start(): Activity {
        signIn()
        return launchApp().apply { waitFor("Grand Prix of France", "Grand Prix of Spain") }
    }

    @Test
    fun racesHomeShowsTheCurrentAndPastRacesOfTheChosenSeries() {
        val a = start()
        // The text after the current race's title is its date: a capitalised three-letter month,
        // two-digit day, comma and four-digit year.
        assertTrue(a.shown()[a.shown().indexOf("Grand Prix of France") + 1].matches(Regex("[A-Z][a-z]{2} \\d{2}, \\d{4}")))
        a.waitForRow("Make prediction", "Standings", "Past races", "Calendar", "Grand Prix of Spain")
        a.waitFor("130", "Grand Prix of Italy", "82")
        // a past race the user did not predict shows no points but a way to its result
        a.tap("JUNIOR CLASS")
        a.waitFor("Junior Cup Italy", "View result")
        // Switching series replaces the list, so a premier race has to disappear.
        assertTrue(runUntil { "Grand Prix of Spain" !in a.shown() })
        a.waitFor("Junior Cup France", "Make prediction")
    }

    @Test
    fun calendarListsPastAndUpcomingRacesAndOpensOnlyPastOnes() {
        val a = start()
        a.tap("Calendar")
        a.waitFor("Past", "Upcoming", "Grand Prix of Spain", "Grand Prix of Italy")
        a.tap("Upcoming")
        a.waitFor("Grand Prix of France", "Grand Prix of Germany")
        a.tap("Grand Prix of Germany")
        // An upcoming race does not open; the destination stays on the calendar pager.
        assertEquals(R.id.calendarPagerFragment, a.at())
        a.tap("Past")
        a.tap("Grand Prix of Spain")
        // A past race opens its result pager.
        assertTrue(runUntil { a.at() == R.id.predictionResultPagerFragment })
        a.waitFor("Results", "Leaderboard", "Perfect podium")
    }

    @Test
    fun openingTheCurrentRaceStartsFromThePreviousPrediction() {
        var a = start()
        // a rotation while the choice sheet shows closes it, as its callback is gone; it opens again
        a.tap("Make prediction")
        assertTrue(runUntil { sheet()?.isShown == true })
        // recreate hands back the new Activity, which replaces a for the rest of the test.
        a = recreate(a)
        a.waitFor("Make prediction")
        a.openEditor("Start from my previous prediction")
        a.waitFor("Grand Prix of France")
        // the previous prediction is the Grand Prix of Spain's: Marco 1st with the fastest lap, Pablo 4th
        assertTrue(runUntil { a.drivers()["Marco Bellini"] == "1*" && a.drivers()["Pablo Ortega"] == "4" })
        // Starting from a full previous prediction enables submit at once; after submitting, the
        // races home offers Edit prediction.
        assertTrue(runUntil { a.submit().isEnabled })
        a.submit().performClick()
        assertTrue(runUntil { a.at() == R.id.navigation_races })
        a.waitFor("Edit prediction")
    }

    @Test
    fun newPredictionKeepsItsDraftAcrossARestartAndIsSubmitted() {
        var a = start()
        a.openEditor("Start a new prediction")
        a.give("1", "Marco Bellini")
        a.give("Fastest lap", "Marco Bellini")
        // a number or an event given again moves to the new driver
        a.give("1", "Pablo Ortega")
        a.give("Fastest lap", "Pablo Ortega")
        assertEquals("", a.drivers()["Marco Bellini"])
        assertEquals("1*", a.drivers()["Pablo Ortega"])
        // Submit stays disabled with only one position and one event given.
        assertFalse(a.submit().isEnabled)

        // The draft reaches storage: driver id 2 at position 1 with event code 1.
        assertTrue(runUntil { draft(3).any { it.driverId == 2 && it.position == 1 && it.events == listOf(1) } })
        // Finishes the Activity, stops Koin and calls the app's onCreate again before relaunching,
        // so the editor below has to find the draft through a fresh start.
        a.finish()
        stopKoin()
        (a.application as TheApp).onCreate()
        a = launchApp()
        a.waitFor("Make prediction")
        a.openEditor("Start a new prediction")
        assertTrue(runUntil { a.drivers()["Pablo Ortega"] == "1*" })

        // drop(2).take(9) with i plus 2 gives the third driver '2' at i 0 up to the eleventh
        // driver '10' at i 8.
        premier.drop(2).take(9).forEachIndexed { i, name -> a.give("${i + 2}", name) }
        a.give("Pole position", "Luc Moreau")
        a.give("First retirement", "Hugo Blanc")
        assertTrue(runUntil { a.submit().isEnabled })
        a.submit().performClick()
        a.waitFor("Edit prediction")
        // A submitted prediction clears the draft for race 3.
        assertEquals(emptyList<Any>(), draft(3))
    }

    @Test
    fun submittedPredictionIsEditedOnlyWhenChanged() {
        signIn()
        val predictions = get<PredictionInteractor>()
        // Submits the previous prediction unchanged before launch, so the races home offers Edit
        // prediction.
        predictions.getPredictionDetails(3, true).flatMapCompletable { predictions.submitPositions(3, it.prediction.positions) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        val a = launchApp()
        a.waitFor("Edit prediction")
        a.tap("Edit prediction")
        assertTrue(runUntil { a.drivers()["Pablo Ortega"] == "4" })
        // Submit is disabled while the grid equals what was submitted.
        assertFalse(a.submit().isEnabled)
        a.give("1", "Pablo Ortega")
        // Moving 1 to the driver who held 4 leaves 4 unassigned, so submit stays disabled; giving
        // 4 to the first driver fills the gap and enables it.
        assertFalse(a.submit().isEnabled)
        a.give("4", "Marco Bellini")
        assertTrue(runUntil { a.submit().isEnabled })
        a.submit().performClick()
        assertTrue(runUntil { a.at() == R.id.navigation_races })
        val saved = predictions.getPredictionDetails(3, false).subscribeOn(Schedulers.io()).blockingGet().prediction.positions
        // The first two entries now read 4 and 1, swapped from the submitted 1 and 4.
        assertEquals(listOf(4, 1), saved.take(2).map { it.position })
    }

    @Test
    fun predictionResultsAreSharedAndTheLinkOpensThem() {
        val a = start()
        a.tap("Grand Prix of Spain")
        a.waitFor("Grand Prix of Spain", "Results", "Perfect podium", "15")
        // A results row as consecutive texts: place 1, the driver name twice, then 10.
        a.waitForRow("1", "Marco Bellini", "Marco Bellini", "10")
        a.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        // The share goes through a chooser; the link is the text of the intent inside it.
        val link = shadowOf(a.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the link's tail is checked, with user 1, race 2 and the username.
        assertTrue(link, link.endsWith("/share/results?userId=1&raceId=2&username=player"))

        // the rival's link opens the rival's prediction: Luc Moreau 1st where Marco Bellini won
        val rival = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse(link.replace("userId=1", "userId=2")
            .replace("player", "rival"))).setClass(a, SplashScreenActivity::class.java))
        rival.waitFor("rival")
        rival.waitForRow("1", "Luc Moreau", "Marco Bellini")
        assertEquals(R.id.predictionResultFragment, rival.at())

        // a link without its race leaves the user on the races
        val broken = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse(link.replace("&raceId=2", "")))
            .setClass(a, SplashScreenActivity::class.java))
        broken.waitFor("Grand Prix of France")
        assertEquals(R.id.navigation_races, broken.at())
        // so does one whose race is not a number, and nothing is thrown on the way
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Collects anything thrown on this thread while the link with a non-numeric raceId is
        // handled; the old handler is put back before asserting.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        val odd = launchApp(Intent(Intent.ACTION_VIEW, Uri.parse(link.replace("raceId=2", "raceId=two")))
            .setClass(a, SplashScreenActivity::class.java))
        odd.waitFor("Grand Prix of France")
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), thrown)
        assertEquals(R.id.navigation_races, odd.at())
    }

    @Test
    fun raceLeaderboardIsSearched() {
        val a = start()
        a.tap("Grand Prix of Spain")
        a.waitFor("Leaderboard")
        a.tap("Leaderboard")
        a.waitForRow("1", "player", "130")
        a.waitForRow("2", "rival", "57")
        val input = a.findViewById<FloatingSearchView>(R.id.floatingSearchView)
            .findViewById<EditText>(com.arlib.floatingsearchview.R.id.search_bar_text)
        fun search(q: String) {
            // Focus, then text, then Enter, which submits the query in the floating search bar.
            input.requestFocus()
            input.setText(q)
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        search("riv")
        assertTrue(runUntil { "player" !in a.shown() && "rival" in a.shown() })
        search("nobody")
        assertTrue(runUntil { "rival" !in a.shown() })
        a.waitFor("Nothing found", "Try searching for something else")
    }

    @Test
    fun standingsShowTheTopFiveAndEachFullList() {
        val a = start()
        a.tap("Standings")
        // Each section's first row: header, Show all, place, name, team and points, in that order.
        a.waitForRow("Drivers", "Show all", "1", "Marco Bellini", "Falco Racing", "45")
        a.waitForRow("Teams", "Show all", "1", "Falco Racing", "74")
        a.waitForRow("Manufacturers", "Show all", "1", "Falco", "112")
        // The short lists show only the top entries, so the last driver is absent until Show all.
        assertFalse("Hugo Blanc" in a.shown())
        listOf(R.id.standingsDriversFragment to "Hugo Blanc", R.id.standingsTeamsFragment to "Blue Falco",
            R.id.standingsManufacturersFragment to "Orso").forEachIndexed { i, (screen, last) ->
            a.tap("Show all", nth = i)
            assertTrue(runUntil { a.at() == screen })
            a.waitFor(last)
            // Back returns to the standings overview before the next section is opened.
            a.onBackPressed()
            a.waitFor("Manufacturers")
        }
    }
}
