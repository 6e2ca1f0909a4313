/*
 * Runs the app under Robolectric through account journeys: the update prompt, series switching,
 * sign-in by password, Google and Facebook, registration behind the terms sheet, password
 * recovery, log-out, token refresh and a lost network at start. Each test starts an activity with
 * launch or launchApp and acts through clicks or window-dispatched taps. It then polls with
 * waitFor until the expected state appears. Tests that check traffic wrap themselves in
 * relay().use, reading its sent text and dropped count and switching its online flag.
 */
package com.valravel.mspredictor

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.api.SettingsApi
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.valravel.domain.model.ClientData
import com.valravel.mspredictor.dialogs.InfoDialogFragment
import com.valravel.mspredictor.ui.fragment.auth.LoginFragment
import host.StartApp.Companion.launch
import host.StartApp.Companion.launchApp
import host.StartApp.Companion.runUntil
import host.StartApp.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

class AccountJobsTest : AppTest() {

    /**
     * Set by each test when it launches or recreates a screen; every helper below reads it, so
     * they only work after that assignment.
     */
    private lateinit var activity: Activity

    /** The device creates the Facebook SDK's provider from the manifest at process start; Robolectric leaves it out. */
    @Before
    fun startFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    /**
     * Asserts that runUntil reached the condition, and on failure puts every text currently on
     * screen into the message to show what was there instead.
     */
    private fun waitFor(done: () -> Boolean) = runUntil(done).let { assertTrue(texts(activity.window.decorView).toString(), it) }

    /**
     * All the given texts must be on screen at the same time, in any order.
     */
    private fun assertShows(vararg text: String) = waitFor { texts(activity.window.decorView).containsAll(text.toList()) }

    private fun string(id: Int) = activity.getString(id)

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * performClick calls the listener directly without touch dispatch, so a view covered by
     * another one still reacts, unlike tap.
     */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /** A finger's tap at the view's centre, through the window as a touch would come. */
    private fun tap(id: Int) {
        // Waits for layout, because before it the visible rect is empty and the tap would land at
        // the window's corner.
        waitFor { activity.findViewById<View>(id).width > 0 }
        val at = Rect().also { activity.findViewById<View>(id).getGlobalVisibleRect(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A down and an up at the same point go to whatever view is topmost there, so an
            // overlay swallows the tap.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.exactCenterX(), at.exactCenterY(), 0))
        }
    }

    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    private fun clickLink(id: Int) = activity.findViewById<TextView>(id).let { view ->
        (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(view) }
    }

    /** Taps a button of the dialog on top, e.g. the terms sheet's proceed button. */
    private fun clickInDialog(id: Int) {
        // The dialog may not be shown yet when the click that opens it returns, hence the wait
        // before the click.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(id)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    /** The next activity the screen started for a result (plain starts are recorded with request code -1). */
    private fun startedForResult(): ShadowActivity.IntentForResult {
        var started: ShadowActivity.IntentForResult? = null
        // Each read pops an entry from the shadow's queue, so entries skipped here are gone for
        // later calls.
        waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.requestCode != -1 }.also { started = it } != null }
        return started!!
    }

    /**
     * The welcome screen is recognised by any one of the start_tips strings being on screen.
     */
    private fun welcomeShown() = waitFor { texts(activity.window.decorView).any { it in activity.resources.getStringArray(R.array.start_tips) } }

    /**
     * These strings come from the test backend's data, so they show that the races list loaded.
     */
    private fun racesShown() = assertShows("PREMIER CLASS", "JUNIOR CLASS", "Grand Prix of France")

    private fun openLogin() {
        activity = launchApp()
        click(R.id.ibLogin)
        assertShows(string(R.string.sign_in))
    }

    @Test
    fun outdatedAppGetsTheUpdatePrompt() {
        // Seeding this value is what brings up the update dialog in this test.
        backend.seed("android_version", 16)
        val app = RuntimeEnvironment.getApplication()
        // Starts from the package's launch intent, so the app goes through its normal entry
        // activity.
        activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val fragments = (activity as FragmentActivity).supportFragmentManager
        waitFor { (fragments.findFragmentByTag("InfoDialogFragment") as? InfoDialogFragment)?.view?.isShown == true }
        val dialog = (fragments.findFragmentByTag("InfoDialogFragment") as InfoDialogFragment).requireView()
        assertEquals(string(R.string.app_version_update_hint), dialog.findViewById<TextView>(R.id.tvUpdateAppHint).text.toString())
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        val market = shadowOf(app).nextStartedActivity
        // Only the prefix is checked, because the text after "&t=" is not fixed by this test.
        assertTrue(market.data.toString(), market.data.toString().startsWith("market://details?id=${app.packageName}&t="))
    }

    @Test
    fun switchingSeriesReloadsTheRaces() {
        // The session exists before launch, so the app opens on the races list.
        signIn()
        activity = launchApp()
        racesShown()
        val chips = activity.findViewById<ChipGroup>(R.id.seriesSwitcher)
        (0 until chips.childCount).map { chips.getChildAt(it) as TextView }.single { it.text == "JUNIOR CLASS" }.performClick()
        assertShows("Junior Cup Italy")
    }

    @Test
    fun signInWithEmailAndPassword() = relay().use { relay ->
        openLogin()
        type(R.id.etEmail, "player@example")
        type(R.id.etPassword, "abc")
        click(R.id.btnSignIn)
        // One click reports both faults at once: "player@example" is rejected as an email and
        // "abc" as too short.
        assertEquals(string(R.string.error_invalid_email), error(R.id.tilEmail))
        assertEquals(string(R.string.error_short_password), error(R.id.tilPassword))

        type(R.id.etEmail, EMAIL)
        type(R.id.etPassword, "wrong-password")
        click(R.id.btnSignIn)
        // A well-formed but wrong password gets past the local checks and is refused by the
        // server.
        assertShows(string(R.string.error_login_failed))

        type(R.id.etPassword, PASSWORD)
        click(R.id.btnSignIn)
        racesShown()
        // the password goes in the token request's body, never in a request line
        assertTrue(relay.sent.contains("password=$PASSWORD"))
        // The regex matches each request line's path, from the space before "/" up to " HTTP/1.1",
        // so query strings are covered too.
        assertFalse(Regex(" /\\S* HTTP/1\\.1").findAll(relay.sent).any { PASSWORD in it.value })
    }

    @Test
    fun signInWithGoogle() {
        openLogin()
        click(R.id.ibGoogleLogin)
        clickInDialog(R.id.btnProceed)
        // A cancelled result with no data must count as a failed login, and the screen stays
        // usable for the retry below.
        shadowOf(activity).receiveResult(startedForResult().intent, Activity.RESULT_CANCELED, null)
        assertShows(string(R.string.error_login_failed))

        click(R.id.ibGoogleLogin)
        clickInDialog(R.id.btnProceed)
        // The account Google's sign-in activity hands back (the SDK's stored JSON form), with its id token
        val account = GoogleSignInAccount.zab("""{"tokenId":"google-id-token","expirationTime":"${Long.MAX_VALUE / 2000}","grantedScopes":[],"obfuscatedIdentifier":"g1"}""")
        shadowOf(activity).receiveResult(startedForResult().intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account))
        racesShown()
    }

    @Test
    fun signInWithFacebook() {
        openLogin()
        click(R.id.ibFacebookLogin)
        clickInDialog(R.id.btnProceed)
        val login = startedForResult()
        // Confirms that proceeding from the terms sheet starts the SDK's login activity for a
        // result.
        assertEquals("com.facebook.FacebookActivity", login.intent.component?.className)
        // The SDK's login activity answers without a result: the SDK reports an error
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        assertShows(string(R.string.error_login_failed))

        // The SDK hands the fragment the account's token
        val fragments = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        (fragments.primaryNavigationFragment as LoginFragment).onFacebookToken("facebook-access-token")
        racesShown()
    }

    @Test
    fun registerWithTheTermsSheet() {
        openLogin()
        clickLink(R.id.tvSignUp)
        waitFor { activity.findViewById<View>(R.id.btnSignUp)?.isShown == true }
        type(R.id.etUsername, "newbie")
        type(R.id.etFirstName, "New")
        type(R.id.etLastName, "Bie")
        type(R.id.etEmail, EMAIL)
        type(R.id.etPassword, "secret")
        click(R.id.btnSignUp)
        clickInDialog(R.id.btnProceed)
        // EMAIL is already taken, so the server's field error lands on the email field and a
        // general error message is shown beside it.
        waitFor { error(R.id.tilEmail) == "Email is already registered" }
        assertShows(string(R.string.error_unknown_message))

        type(R.id.etEmail, "newbie@example.com")
        click(R.id.btnSignUp)
        // a rotation while the sheet shows closes it, as its action is gone; the form stays
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnProceed)?.isShown == true }
        // recreate gives a new activity instance, which is stored so the helpers act on the
        // rebuilt screen.
        activity = recreate(activity)
        // After the rotation the form must still be there and no dialog may be showing.
        waitFor { activity.findViewById<View>(R.id.btnSignUp)?.isShown == true && ShadowDialog.getLatestDialog()?.isShowing != true }
        click(R.id.btnSignUp)
        clickInDialog(R.id.btnProceed)
        racesShown()
    }

    @Test
    fun recoverThePassword() {
        openLogin()
        click(R.id.tvForgotPassword)
        waitFor { activity.findViewById<View>(R.id.btnSubmit)?.isShown == true }
        type(R.id.etEmail, "player@")
        click(R.id.btnSubmit)
        assertEquals(string(R.string.error_invalid_email), error(R.id.tilEmail))

        type(R.id.etEmail, EMAIL)
        // Typing a new address clears the earlier error before any submit.
        assertNull(error(R.id.tilEmail))
        click(R.id.btnSubmit)
        assertShows(string(R.string.hint_recovery_success))
        // A successful recovery returns to the sign-in screen.
        waitFor { activity.findViewById<View>(R.id.btnSignIn)?.isShown == true }
    }

    private fun openSettings() {
        signIn()
        activity = launchApp()
        racesShown()
        // Setting selectedItemId goes through the navigation view's selection listener, like a tap
        // on the tab.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        // clickMenuItem returns false until the settings item exists, so waitFor keeps retrying
        // it.
        waitFor { shadowOf(activity).clickMenuItem(R.id.action_settings) }
        // The log-out label carries the signed-in username.
        assertShows("Log out (player)")
    }

    private fun confirmLogout() {
        click(R.id.tvLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        welcomeShown()
        // The stored access token must be cleared, not just the screen changed.
        assertNull(get<SettingsApi>().getClientData().blockingGet().accessToken)
    }

    @Test
    fun logOut() {
        openSettings()
        confirmLogout()
        // The default of true means a missing key would fail, so the flag must be stored as false.
        assertFalse(activity.getSharedPreferences("user_prefs", 0).getBoolean("extra_device_id_sent", true))
    }

    @Test
    fun logOutWithAnExpiredSessionStillSignsOut() {
        openSettings()
        // Both tokens are made stale after the settings screen loads, so the server refuses the
        // log-out requests and the local sign-out must still finish.
        get<SettingsApi>().saveClientData(ClientData(accessToken = "stale", refreshToken = "stale")).blockingAwait()
        confirmLogout()
    }

    @Test
    fun staleAccessTokenIsRefreshedSilently() {
        signIn()
        val settings = get<SettingsApi>()
        val session = settings.getClientData().blockingGet()
        // Only the access token is spoiled and the refresh token stays valid, so a token different
        // from "stale" afterwards shows a refresh took place.
        settings.saveClientData(session.copy(accessToken = "stale")).blockingAwait()
        activity = launchApp()
        racesShown()
        assertNotEquals("stale", settings.getClientData().blockingGet().accessToken)
    }

    /** Waits for the start's requests to end: the spinner goes, then a second for the others. */
    private fun settle() {
        waitFor { !activity.findViewById<View>(R.id.containerLoading).isShown }
        // A fixed one-second wait after the spinner hides lets later requests finish too.
        val settled = System.currentTimeMillis() + 1000
        runUntil { System.currentTimeMillis() > settled }
    }

    @Test
    fun lostNetworkAtStartIsRetriedFromTheErrorBlock() = relay().use { relay ->
        signIn()
        val app = RuntimeEnvironment.getApplication()
        activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var main: Intent? = null
        // The entry activity starts the main one; its intent is captured so it can be relaunched
        // with the network off.
        waitFor { shadowOf(app).nextStartedActivity.also { main = it } != null }
        // Cut before the main screen's requests start, so every one of them is dropped.
        relay.online = false
        activity = launch(main!!)
        settle()
        val block = activity.findViewById<View>(R.id.mainErrorContainer)
        assertTrue(block.isShown)
        // The block lies over the welcome screen: a tap where its login button is opens nothing
        tap(R.id.ibLogin)
        // Recording the count lets the wait below prove that the refresh sent new requests.
        val dropped = relay.dropped
        tap(R.id.btnRefresh)
        // After a failed retry the block stays up and the spinner is gone again.
        waitFor { relay.dropped > dropped && block.isShown && !activity.findViewById<View>(R.id.containerLoading).isShown }
        assertFalse(texts(activity.window.decorView).contains(string(R.string.sign_in)))

        relay.online = true
        tap(R.id.btnRefresh)
        racesShown()
        // With the network back, one refresh both loads the races and removes the block.
        assertFalse(block.isShown)
    }

    @Test
    fun staleRefreshTokenLeadsBackToTheWelcomeScreen() {
        signIn()
        // Both tokens are made stale, so the refresh cannot succeed and the session is lost.
        get<SettingsApi>().saveClientData(ClientData(accessToken = "stale", refreshToken = "stale")).blockingAwait()
        activity = launchApp()
        welcomeShown()
        // The refused requests are handled: each hides the spinner, shows its error and opens the welcome screen anew
        settle()
        // A refused session leads to the welcome screen instead of the network error block.
        assertFalse(activity.findViewById<View>(R.id.mainErrorContainer).isShown)
        tap(R.id.ibLogin)
        assertShows(string(R.string.sign_in))
        type(R.id.etEmail, EMAIL)
        type(R.id.etPassword, PASSWORD)
        click(R.id.btnSignIn)
        racesShown()
        assertFalse(activity.findViewById<View>(R.id.mainErrorContainer).isShown)
        // A fresh launch after signing in again opens on the races list, so the new session was
        // stored.
        activity = launchApp()
        racesShown()
    }
}
