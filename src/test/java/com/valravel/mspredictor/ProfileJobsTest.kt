/*
 * Drives the profile, settings, feedback, rating and push-notification flows through the launched
 * app under Robolectric, finding views by their shown text and polling with runUntil until the
 * expected text appears. Each test signs in, then launches the app and walks to the profile or on
 * to settings. The current Activity is kept in a lateinit field that every helper reads, so it has
 * to be set before any lookup and reassigned after a relaunch or recreate. Started activities and
 * dialogs are read from Robolectric shadows. Push tests feed a built RemoteMessage to the
 * messaging service and read back the posted notification's intent.
 */
package com.valravel.mspredictor

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import com.valravel.domain.model.users.User
import com.valravel.mspredictor.fcm.CustomFirebaseMessagingService
import com.valravel.mspredictor.ui.fragment.feedback.FeedbackFragment
import com.valravel.mspredictor.ui.fragment.leagues.InvitationsFragment
import com.valravel.mspredictor.ui.fragment.predictors.EditPredictionFragment
import com.valravel.mspredictor.ui.fragment.settings.SettingsFragment
import com.valravel.mspredictor.ui.utils.views.SwitchView
import host.StartApp.Companion.launchApp
import host.StartApp.Companion.runUntil
import host.StartApp.Companion.texts
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileJobsTest : AppTest() {

    /**
     * Set by openProfile, thirdStart, a relaunch or recreate; reading root before any of these
     * throws.
     */
    private lateinit var activity: Activity

    private val root get() = activity.window.decorView

    /**
     * The screen showing in the nav host, taken as its child fragment manager's primary navigation
     * fragment; null while none is set.
     */
    private fun screen(): Fragment? = (activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first search for the first shown TextView whose text equals text exactly; hidden
     * subtrees are skipped whole, so a match inside a hidden parent is never found.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps the row or button that shows [text]. */
    private fun tap(text: String, on: View = root) {
        // Fails with the list of shown texts, so a missing label reports what was on screen.
        var view = find(on, text) ?: error("$text not in ${texts(on)}")
        // Climbs to the nearest clickable ancestor, since a label inside a row is often not
        // clickable itself; running out of View parents fails on the cast.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun click(id: Int, on: View = root) = on.findViewById<View>(id).performClick()

    private fun type(id: Int, text: String, on: View = root) = on.findViewById<EditText>(id).setText(text)

    /**
     * Asserts that all given texts show at once before runUntil gives up, with the shown texts as
     * the failure message; on is a function so a dialog that is replaced while waiting is looked
     * up again.
     */
    private fun waitFor(vararg text: String, on: () -> View = { root }) =
        assertTrue(texts(on()).toString(), runUntil { texts(on()).containsAll(text.toList()) })

    /**
     * Scrolls rvItems to its last item so rows below the fold, such as the achievements row, get
     * laid out and can be found.
     */
    private fun scrollDown() = activity.findViewById<RecyclerView>(R.id.rvItems).run { scrollToPosition(adapter!!.itemCount - 1) }

    private fun dialog(): View {
        // Waits for a dialog to exist; if none ever appears, the call on the null dialog below
        // fails.
        runUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun menu() = activity.findViewById<Toolbar>(R.id.toolbar).menu

    private fun openProfile() {
        signIn()
        activity = launchApp()
        waitFor("PREMIER CLASS")
        click(R.id.navigation_profile)
        waitFor("player", "Last results")
    }

    private fun openSettings() {
        openProfile()
        menu().performIdentifierAction(R.id.action_settings, 0)
        waitFor("Log out (player)")
    }

    /** The intent a chooser started by the screen offers to the user. */
    private fun chosen(): Intent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun myProfile() {
        openProfile()
        waitFor("Grand Prix of Spain", "Grand Prix of Italy", "Points by series", "Premier Class", "212")
        scrollDown()
        waitFor("Achievements (3 earned, 3 in total)", "First prediction", "Team player")
        // Only the user's own profile carries the settings item; the other profile test checks
        // that it is absent.
        assertNotNull(menu().findItem(R.id.action_settings))
    }

    @Test
    fun anotherUsersProfileFromTheSeriesLeaderboard() {
        openProfile()
        tap("Premier Class")
        waitFor("rival", "rookie")
        tap("rookie")
        waitFor("rookie", "Points by series")
        scrollDown()
        waitFor("Achievements (0 earned, 3 in total)")
        assertNull(menu().findItem(R.id.action_settings))
    }

    @Test
    fun seriesLeaderboardSearch() {
        openProfile()
        tap("Premier Class")
        waitFor("player", "rival", "champ")
        activity.findViewById<EditText>(R.id.search_bar_text).apply {
            setText("riv")
            // Setting the text is followed by an Enter key-down, which submits the query.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        // The filter keeps matching rows and drops the rest: 'riv' leaves rival and hides champ.
        assertTrue(runUntil { "rival" in texts(root) && "champ" !in texts(root) })
        activity.findViewById<EditText>(R.id.search_bar_text).apply {
            setText("nobody")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        waitFor("Nothing found")
    }

    @Test
    fun achievements() {
        openProfile()
        scrollDown()
        waitFor("Achievements (3 earned, 3 in total)")
        // btnAction is looked up inside the achievements header's parent, since the Last results
        // row uses the same id.
        click(R.id.btnAction, find(root, "Achievements (3 earned, 3 in total)")!!.parent as View)
        waitFor("Achievements of player", "First prediction", "Sharpshooter", "Team player")
    }

    @Test
    fun achievementsShowAfterTryAgainOnceTheNetworkIsBack() = relay().use { relay ->
        openProfile()
        scrollDown()
        waitFor("Achievements (3 earned, 3 in total)")
        // Going offline before opening achievements makes the screen show errorContainer instead
        // of the list.
        relay.online = false
        click(R.id.btnAction, find(root, "Achievements (3 earned, 3 in total)")!!.parent as View)
        assertTrue(runUntil { screen()?.view?.findViewById<View>(R.id.errorContainer)?.isShown == true })
        relay.online = true
        // btnRefresh sits inside the current screen's view; with the network back, it reloads the
        // list.
        click(R.id.btnRefresh, screen()!!.requireView())
        waitFor("First prediction", "Sharpshooter", "Team player")
    }

    @Test
    fun lastResults() {
        openProfile()
        click(R.id.btnAction, find(root, "Last results")!!.parent as View)
        waitFor("Results of player", "Grand Prix of Spain", "Grand Prix of Italy")
    }

    @Test
    fun editUsername() {
        openSettings()
        tap("Edit profile")
        waitFor("player", "Italy")
        type(R.id.etUsername, "rival")
        // A taken name is rejected with an inline error on the field, without leaving the screen.
        assertTrue(runUntil { activity.findViewById<TextInputLayout>(R.id.tilUsername).error == "Username is already taken" })
        type(R.id.etUsername, "pole  sitter ")
        // The name is stored trimmed and with inner runs of spaces collapsed: 'pole  sitter ' is
        // saved under the Hawk key as 'pole sitter'.
        assertTrue(runUntil { Hawk.get<User>("user_global_field_extra").username == "pole sitter" })
        activity.onBackPressed()
        waitFor("Log out (pole sitter)")
    }

    @Test
    fun editCountry() {
        openSettings()
        tap("Edit profile")
        waitFor("Italy")
        click(R.id.containerCountry)
        waitFor("Choose your country", "France", "Italy") { dialog() }
        // A query that matches no country empties the list; 'Spa' then leaves Spain to tap.
        dialog().findViewById<SearchView>(R.id.searchView).setQuery("xyz", true)
        assertTrue(runUntil { "France" !in texts(dialog()) })
        dialog().findViewById<SearchView>(R.id.searchView).setQuery("Spa", true)
        waitFor("Spain") { dialog() }
        tap("Spain", dialog())
        waitFor("Spain")
        // a rotation while the sheet shows closes it, as its listener is gone
        click(R.id.containerCountry)
        waitFor("Choose your country") { dialog() }
        // recreate hands back the new Activity, which must replace the field so later lookups use
        // it.
        activity = recreate(activity)
        assertTrue(runUntil { "Choose your country" !in texts(dialog()) })
    }

    @Test
    fun editAvatar() {
        // Writing to external storage needs the permission granted before the file is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = File(Environment.getExternalStorageDirectory(), "me.png")
        // The decoded bytes are written to me.png, the file the picker result below points at
        // through the FileProvider.
        png.writeBytes(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0))
        openSettings()
        tap("Edit profile")
        waitFor("Italy")
        click(R.id.ivAvatar)
        // Tapping the avatar starts a picker for a result; a cancelled result must leave no dialog
        // behind.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertNull(ShadowDialog.getLatestDialog())
        click(R.id.ivAvatar)
        // The authority has to match the app's declared FileProvider, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, "com.valravel.mspredictor.fileprovider", png)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // A dialog shows while the picked image is handled and must end closed; the avatar then
        // holds a bitmap.
        assertTrue(runUntil { ShadowDialog.getLatestDialog()?.isShowing == false })
        assertTrue(runUntil { activity.findViewById<ImageView>(R.id.ivAvatar).drawable is BitmapDrawable })
    }

    @Test
    fun settingsRows() {
        openSettings()
        tap("Share the app")
        // The share row starts a chooser; chosen unwraps the intent it offers.
        val share = chosen()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.valravel.mspredictor", share.getStringExtra(Intent.EXTRA_TEXT))
        tap("Rate the app")
        // The rate row starts no activity here.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun webPages() {
        openSettings()
        // FAQ and Rules open the same address; each row is tapped in turn and has to start a view
        // intent for its page.
        mapOf("FAQ" to "https://game.example/rules", "Rules" to "https://game.example/rules",
            "Privacy policy" to "https://accounts.publisher.example/legal/privacy-policy/en",
            "Terms of use" to "https://www.publisher.example/terms-of-use/").forEach { (row, url) ->
            tap(row)
            val page = chosen()
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals(url, page.dataString)
        }
    }

    @Test
    fun notificationSettings() {
        openSettings()
        tap("Notifications")
        waitFor("Results are ready", "Premier Class", "Junior Class")
        // A function so the views are found again after the screen is reopened; the first list is
        // kept for the steps before that.
        fun switches() = listOf(R.id.svResultsReady, R.id.svLeagueInvite, R.id.svReminder).map { activity.findViewById<SwitchView>(it) }
        val switches = switches()
        // All three switches start on once the settings load.
        assertTrue(runUntil { switches.all { it.isChecked } })
        val junior = find(root, "Junior Class") as CheckBox
        assertTrue(junior.isEnabled)
        // Turning the reminder switch off disables the series boxes; each wait also requires the
        // switch to be enabled again, so the change has finished before the next step.
        click(R.id.switchNotification, switches[2])
        assertTrue(runUntil { switches[2].isEnabled && !junior.isEnabled })
        click(R.id.switchNotification, switches[2])
        assertTrue(runUntil { switches[2].isEnabled && junior.isEnabled })
        // Ticking a series leaves its box enabled and ticked.
        junior.performClick()
        assertTrue(runUntil { junior.isEnabled && junior.isChecked })
        click(R.id.switchNotification, switches[0])
        assertTrue(runUntil { switches[0].isEnabled })
        activity.onBackPressed()
        waitFor("Notifications")
        tap("Notifications")
        // Reopened from settings, the states persist: results-ready off, the other two still on.
        assertTrue(runUntil { switches().map { it?.isChecked } == listOf(false, true, true) })
    }

    @Test
    fun aSeriesTickedWhileOfflineIsTurnedBackOnce() = relay().use { relay ->
        openSettings()
        tap("Notifications")
        waitFor("Premier Class", "Junior Class")
        val junior = find(root, "Junior Class") as CheckBox
        // The box's state before the tap, which it has to return to when the change cannot reach
        // the server.
        val ticked = junior.isChecked
        relay.online = false
        junior.performClick()
        // relay.dropped counts requests refused while offline; the box is enabled again and back
        // to its old state.
        assertTrue(runUntil { relay.dropped > 0 && junior.isEnabled && junior.isChecked == ticked })
        val dropped = relay.dropped
        // Polls for a further second, then checks that no more requests were dropped and the box
        // stays as it was, so the failed change is not retried.
        val settled = System.currentTimeMillis() + 1000
        runUntil { System.currentTimeMillis() > settled }
        assertEquals(dropped, relay.dropped)
        assertTrue(junior.isEnabled && junior.isChecked == ticked)
    }

    @Test
    fun feedback() {
        openSettings()
        tap("Contact us")
        assertTrue(runUntil { screen() is FeedbackFragment })
        assertFalse(activity.findViewById<View>(R.id.btnSubmit).isEnabled)
        // A message of spaces is submitted and fails with a toast, leaving the feedback screen
        // open; a real message then returns to settings.
        type(R.id.etMessage, "   ")
        click(R.id.btnSubmit)
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong" })
        assertTrue(screen() is FeedbackFragment)
        type(R.id.etMessage, "More series, please")
        click(R.id.btnSubmit)
        assertTrue(runUntil { screen() is SettingsFragment })
    }

    private fun thirdStart(): View {
        signIn()
        // The rating dialog shows on the third launch, so the app is launched three times and the
        // last Activity kept.
        repeat(3) { activity = launchApp() }
        waitFor("How do you like the app?") { dialog() }
        return dialog()
    }

    @Test
    fun rateHigh() {
        val rate = thirdStart()
        // A five-star rating turns the dialog to its thank-you state with a store button.
        rate.findViewById<RatingBar>(R.id.rbRate).rating = 5f
        waitFor("Thank you!", "Rate in the store") { rate }
        tap("Rate in the store", rate)
        // The store intent carries the package and a t parameter; the dialog is closed after the
        // tap.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("market://details?id=com.valravel.mspredictor&t="))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun rateLow() {
        val rate = thirdStart()
        // A low rating asks for a message instead, and submit stays disabled until text is typed.
        rate.findViewById<RatingBar>(R.id.rbRate).rating = 2f
        waitFor("Send") { rate }
        assertFalse(rate.findViewById<View>(R.id.btnSubmit).isEnabled)
        type(R.id.etMessage, "More series, please", rate)
        click(R.id.btnSubmit, rate)
        assertTrue(runUntil { !ShadowDialog.getLatestDialog().isShowing })
    }

    /** A push message as Firebase hands it to the app's messaging service; returns the tap's intent, if one is shown. */
    private fun push(body: String?, type: String, data: String): Intent? {
        // The gcm keys are the notification fields of a Firebase message bundle; type and data
        // carry the payload the app parses.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "MS Predictor")
            putString("gcm.notification.body", body)
            putString("type", type)
            putString("data", data)
        }
        Robolectric.setupService(CustomFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(message))
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        // Picks the posted notification whose text equals body and returns the intent saved in its
        // PendingIntent, or null if none matches.
        return shown.firstOrNull { it.extras.getString(Notification.EXTRA_TEXT) == body }?.let { shadowOf(it.contentIntent).savedIntent }
    }

    @Test
    fun pushOpensThePrediction() {
        signIn()
        // The push's tap intent launches the app, which opens the editor for race 3.
        activity = launchApp(push("Predict the Grand Prix of France", "prediction", """{"race_id": 3}"""))
        assertTrue(runUntil { screen() is EditPredictionFragment })
        waitFor("Grand Prix of France", "Clear prediction")
    }

    @Test
    fun pushOpensTheInvitations() {
        signIn()
        // A push without a body shows nothing, so no intent comes back.
        assertNull(push(null, "league_invite", """{"league_id": 1}"""))
        push("You are invited to Paddock Club", "league_invite", """{"league_id": 1}""")
        // a later push of another type is shown beside it, and the invitation still opens its own screen
        push("Predict the Grand Prix of France", "prediction", """{"race_id": 3}""")
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        // The two pushes of different types are both shown, neither replacing the other.
        assertEquals(2, shown.size)
        // The invitation is picked by its channel id, not by the order the notifications were
        // posted in.
        activity = launchApp(shadowOf(shown.first { it.channelId == "League invite channel" }.contentIntent).savedIntent)
        assertTrue(runUntil { screen() is InvitationsFragment })
        waitFor("Paddock Club", "Join")
    }

    @Test
    fun pushTappedInTheTrayOpensThePrediction() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // A launcher intent carrying type and data extras, as a tap on a tray notification
        // delivers them, also routes to the prediction editor, here for race 4.
        activity = launchApp(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("type", "prediction").putExtra("data", """{"race_id": 4}"""))
        assertTrue(runUntil { screen() is EditPredictionFragment })
        waitFor("Grand Prix of Germany")
    }
}
