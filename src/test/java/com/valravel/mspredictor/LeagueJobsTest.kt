package com.valravel.mspredictor

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.league.interactor.LeagueInteractor
import app.usecase.AuthUseCase
import app.qrcode.QrCodeWriter
import com.arlib.floatingsearchview.util.view.SearchInputView
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.valravel.domain.model.leagues.InvitationList
import com.valravel.domain.model.leagues.LeagueList
import com.valravel.domain.model.leagues.LeagueType
import com.valravel.domain.model.leagues.Member
import com.valravel.domain.model.leagues.MembersList
import com.valravel.domain.model.races.RacesList
import com.valravel.domain.model.users.UsersList
import com.valravel.mspredictor.league.state.LeagueListState
import com.valravel.mspredictor.league.state.LeagueRankingState
import com.valravel.mspredictor.league.state.LeagueStandingsState
import com.valravel.mspredictor.league.state.RaceState
import com.valravel.mspredictor.league.state.SeasonState
import com.valravel.mspredictor.state.LeagueState
import com.valravel.mspredictor.state.paged.PagedState
import host.StartApp.Companion.launchApp
import host.StartApp.Companion.runUntil
import host.StartApp.Companion.texts
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A very tall screen lets many list rows lay out at once; the suggested-leagues test overrides it
 * with a shorter height so its list has to scroll.
 */
@Config(qualifiers = "h2000dp")
class LeagueJobsTest : AppTest() {

    /**
     * Assigned from launchApp, or from recreate after a rotation; screen, confirm, menu, type,
     * search and back all read it.
     */
    private lateinit var activity: Activity

    private val windows = WindowManagerGlobal.getInstance()
    /**
     * Snapshot of the window roots that already existed when this test instance was built, so
     * roots() can leave out windows from before this test.
     */
    private val earlier = windows.viewRootNames.toSet()

    /** This test's windows: the activities, dialogs and popups it opened. */
    private fun roots() = windows.viewRootNames.filter { it !in earlier }.map { windows.getRootView(it) }

    /**
     * All visible texts across this test's windows, flattened into one list.
     */
    private fun shown() = roots().flatMap { texts(it) }

    /**
     * Polls until every given text is shown; on timeout the failure message lists what was on
     * screen.
     */
    private fun see(vararg text: String) = assertTrue(shown().toString(), runUntil { shown().containsAll(text.toList()) })

    private fun gone(text: String) = assertTrue(shown().toString(), runUntil { text !in shown() })

    /**
     * Depth-first search in child order that skips any view not shown, together with its whole
     * subtree, and matches only the full text exactly.
     */
    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun view(text: String): View {
        see(text)
        // Roots are searched from the end of the list backwards, so a popup or dialog listed after
        // the activity wins when both show the same text.
        return roots().asReversed().firstNotNullOf { find(it, text) }
    }

    /** Taps the text: its nearest clickable view, or its row in a list. */
    private fun tap(text: String) {
        var v = view(text)
        // Climbs until a view has a click listener or sits directly in an AdapterView, such as a
        // popup menu's list; the cast throws if the climb reaches the window root first.
        while (!v.hasOnClickListeners() && v.parent !is AdapterView<*>) v = v.parent as View
        val list = v.parent
        // Rows of an AdapterView are clicked through the list so its item listener fires; when one
        // handled the click, the helper waits until the row is detached, i.e. the popup closed.
        if (list !is AdapterView<*>) v.performClick()
        else if (list.performItemClick(v, list.getPositionForView(v), 0)) assertTrue(runUntil { !v.isAttachedToWindow })
    }

    /** The view with this id in the list row that shows the text. */
    private fun inRow(text: String, id: Int): View {
        var row = view(text)
        // The row is the ancestor whose parent is the RecyclerView; the id is then looked up only
        // inside that row, so equal ids in other rows are not picked.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row.findViewById(id)
    }

    private fun tapIn(text: String, id: Int) = inRow(text, id).performClick()

    /** Waits for the screen that holds this view. */
    private fun screen(id: Int) = assertTrue(runUntil { activity.findViewById<View>(id)?.isShown == true })

    /**
     * Null when the menu has no confirm item, so callers compare with == true or == false, and a
     * missing item satisfies neither.
     */
    private fun confirm() = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_confirm)?.isEnabled

    /**
     * Runs the toolbar action as if its menu item had been selected, including items that are not
     * currently visible.
     */
    private fun menu(id: Int) = activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    /**
     * Sets the text directly, so text watchers fire but no key events are sent.
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun search(text: String) = activity.findViewById<SearchInputView>(R.id.search_bar_text).run {
        setText(text)
        // The Enter key-down submits the query, the way the keyboard's action would.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    private fun back() = activity.onBackPressed()

    /**
     * Runs blocking backend calls on RxJava's IO scheduler and waits for the result, so the
     * calling thread only blocks and does not do the network work itself.
     */
    private fun <T> io(call: () -> T): T = Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Signs in as the default user, waits for the home screen, then switches to the leagues tab
     * and waits for both sections with their known leagues.
     */
    private fun leagues() {
        signIn()
        activity = launchApp()
        see("PREMIER CLASS")
        activity.findViewById<View>(R.id.navigation_leagues).performClick()
        see("My leagues", "Friends of the Grid", "Suggested leagues", "Paddock Club")
    }

    private fun open(league: String) {
        leagues()
        tap(league)
        see("Last results")
    }

    /**
     * The league is created by whichever user is signed in at that moment, which lets tests give
     * it an owner other than the user on screen.
     */
    private fun createOwnLeague(name: String) = io { get<LeagueInteractor>().createLeague(name, null, "", LeagueType.PUBLIC).blockingGet() }

    /** Picks a picture for the league as the image picker hands it back. */
    private fun pickImage() {
        // Writes a PNG image decoded from base64 into external storage, where the granted write
        // permission lets the app read it.
        val png = java.io.File(Environment.getExternalStorageDirectory().apply { mkdirs() }, "crest.png")
        png.writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Tapping the avatar starts the picker for a result; the next line captures that request
        // so a result can be delivered for it.
        activity.findViewById<View>(R.id.ivLeagueAvatar).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val authority = "com.valravel.mspredictor.fileprovider"
        // FileProvider keeps the storage root of the first test in a static cache; this test's storage is new
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        // Registers a FileProvider for the app's authority, so both getUriForFile and the app's
        // read of the returned content URI resolve.
        Robolectric.buildContentProvider(FileProvider::class.java).create(activity.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA))
        val picked = Intent().setData(FileProvider.getUriForFile(activity, authority, png))
        // Delivers the content URI as the picker's OK result for the captured request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
    }

    /**
     * First page, up to 30, of the signed-in user's leagues from the backend; first throws if no
     * league has that name.
     */
    private fun myLeague(name: String) = io { get<LeagueInteractor>().fetchUserLeaguesPage(1, 30).blockingGet() }.items.first { it.name == name }

    /**
     * Fill colour of the invitations toolbar icon, or null if the item, its icon or its colour is
     * missing.
     */
    private fun invitationsIcon() = (activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_invitations)?.icon as GradientDrawable?)?.color?.defaultColor

    @Test
    fun pagingStatesAskForTheNextPageUntilTheLast() {
        val league = LeagueListState()
        val standings = LeagueStandingsState()
        val ranking = LeagueRankingState()
        val races = RaceState()
        val users = SeasonState()
        val invitations = LeagueState()
        val pager = PagedState<Member>()
        // Each entry sets a page numbered p on one state type, reads that state's next page number
        // and reads whether more pages remain; every list is empty and built with the same other
        // arguments.
        val states = listOf<Triple<(Int) -> Unit, () -> Int, () -> Boolean>>(
            Triple({ p -> league.leagueState = LeagueList(emptyList(), p, 2, 30, 25) }, { league.leagueCount + 1 }, league::hasMoreToLoad),
            Triple({ p -> standings.standings = MembersList(emptyList(), p, 2, 30, 25) }, { standings.leagueId + 1 }, standings::hasMoreToLoad),
            Triple({ p -> ranking.ranking = MembersList(emptyList(), p, 2, 30, 25) }, { ranking.leagueId + 1 }, ranking::hasMoreToLoad),
            Triple({ p -> races.raceState = RacesList(emptyList(), p, 2, 30, 25) }, { races.raceId + 1 }, races::hasMoreToLoad),
            Triple({ p -> users.season = UsersList(emptyList(), p, 2, 30, 25) }, { users.seasonId + 1 }, users::hasMoreToLoad),
            Triple({ p -> invitations.pageInfo = InvitationList(emptyList(), p, 2, 30, 25) }, { invitations.nextPageNumber }, invitations::canLoadMore),
            Triple({ p -> pager.setPage(MembersList(emptyList(), p, 2, 30, 25)) }, { pager.nextPage }, pager::hasMoreToLoad),
        )
        // For every state type, after page 1 the next page is 2 and more remain; after page 2
        // nothing remains.
        for ((page, next, more) in states) {
            page(1)
            assertEquals(2, next())
            assertTrue(more())
            page(2)
            assertFalse(more())
        }
    }

    @Test
    fun leaguesHomeShowsMyAndSuggestedLeaguesAndTheInvitationsBadge() {
        leagues()
        // Polled, since the icon colour can be applied after the leagues screen shows.
        assertTrue(runUntil { invitationsIcon() == 0xFFE10600.toInt() })
    }

    @Test
    fun leagueGroupListPagesThroughMyLeagues() {
        // Twenty-five leagues owned by the signed-in user are created before launch, so they
        // appear among its leagues.
        signIn()
        (1..25).forEach { createOwnLeague("League $it") }
        activity = launchApp()
        see("PREMIER CLASS")
        activity.findViewById<View>(R.id.navigation_leagues).performClick()
        see("My leagues")
        tap("Show all")
        gone("Suggested leagues")
        see("Friends of the Grid", "League 1")
        val list = activity.findViewById<RecyclerView>(R.id.rvItems)
        // Each poll scrolls to the current last item, so every appended page triggers the next
        // load until League 25 is bound.
        assertTrue(runUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); "League 25" in shown() })
        // Paddock Club belongs in suggested leagues, not in the user's own list.
        assertFalse("Paddock Club" in shown())
    }

    @Test
    @Config(qualifiers = "h640dp")
    fun suggestedLeaguesListShowsEachLeagueOnceToItsEnd() {
        // The 27 leagues are owned by rookie, so the default user, signed in again by leagues(),
        // sees them as suggested.
        io { get<AuthUseCase>().signIn("rookie@example.com", "secret000").blockingGet() }
        (1..27).forEach { createOwnLeague("Open League $it") }
        leagues()
        tapIn("Suggested leagues", R.id.btnAction)
        gone("My leagues")
        val list = activity.findViewById<RecyclerView>(R.id.rvItems)
        // The first page holds 25 items.
        assertTrue(runUntil { list.adapter!!.itemCount == 25 })
        // A fling goes on frame after frame while the next page is on its way
        list.scrollBy(0, 100_000)
        // A second scroll while the page request is in flight gives the list another chance to ask
        // for the same page.
        list.scrollBy(0, 1)
        // Waits until the next page has been appended.
        assertTrue(runUntil { list.adapter!!.itemCount >= 28 })
        // Keeps the looper running for about one more second, so any second load of the same page
        // would have been appended.
        val settled = System.currentTimeMillis() + 1000
        runUntil { System.currentTimeMillis() > settled }
        // Exactly 28 items means no page was appended twice.
        assertEquals(28, list.adapter!!.itemCount)
    }

    @Test
    fun searchLeaguesKeepsTheRecentSearches() {
        leagues()
        menu(R.id.action_search)
        screen(R.id.search_bar_text)
        see("Friends of the Grid", "Paddock Club")
        // A matching query hides other leagues; a query with no match shows the empty-result text.
        search("paddock")
        gone("Friends of the Grid")
        see("Paddock Club")
        search("nothing like this")
        see("Nothing found")
        back()
        see("My leagues")
        menu(R.id.action_search)
        screen(R.id.search_bar_text)
        // Focusing the empty search field shows both earlier queries, which were kept after
        // leaving and reopening search.
        activity.findViewById<View>(R.id.search_bar_text).requestFocus()
        see("paddock", "nothing like this")
    }

    @Test
    fun createLeagueWithAnImageAndItsChecks() {
        leagues()
        menu(R.id.action_create_league)
        screen(R.id.etLeagueName)
        // A name made only of spaces leaves the create button disabled.
        type(R.id.etLeagueName, "   ")
        assertFalse(activity.findViewById<View>(R.id.btnLaunchLeague).isEnabled)
        type(R.id.etLeagueName, "Paddock Club")
        type(R.id.etDescription, "x".repeat(300))
        tap("Create league")
        // The duplicate-name error comes back after the create attempt, so it is polled; the
        // description-length error is shown alongside it.
        assertTrue(runUntil { activity.findViewById<TextInputLayout>(R.id.tilLeagueName).error == "A league with this name exists" })
        assertEquals("Description must not exceed 255 characters", activity.findViewById<TextInputLayout>(R.id.tilDescription).error)

        pickImage()
        type(R.id.etLeagueName, "Night Racers")
        type(R.id.etDescription, "Late qualifying fans")
        tap("Private league")
        tap("Create league")
        see("Night Racers", "1 member", "Late qualifying fans")
        // Checked on the backend: the league is private and has an image.
        myLeague("Night Racers").run { assertTrue(type == LeagueType.PRIVATE && image != null) }
        menu(R.id.action_settings)
        tap("Delete league")
        // Deleting asks for confirmation; Remove is the dialog's button.
        tap("Remove")
        see("My leagues", "Friends of the Grid")
        assertFalse("Night Racers" in shown())
    }

    @Test
    fun backFromACreatedLeagueReturnsToTheLeaguesTab() {
        leagues()
        menu(R.id.action_create_league)
        screen(R.id.etLeagueName)
        type(R.id.etLeagueName, "Dawn Patrol")
        tap("Create league")
        see("Dawn Patrol", "1 member")
        back()
        see("My leagues", "Dawn Patrol")
        // Back from the new league returns to the tab, and the creation form no longer shows.
        assertFalse(activity.findViewById<View>(R.id.etLeagueName)?.isShown == true)
    }

    @Test
    fun leagueDetailsShowHeaderLeaderboardAndLastResults() {
        open("Friends of the Grid")
        see("Friends of the Grid", "3 members", "Leaderboard", "champ", "player", "rival", "Grand Prix of Spain")
        // This user may manage the league, so settings is visible.
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_settings).isVisible)
    }

    @Test
    fun joinAndLeaveALeague() {
        open("Paddock Club")
        see("2 members")
        val join = view("Join")
        join.performClick()
        // The button is disabled right after the click, before the member count updates.
        assertFalse(join.isEnabled)
        see("3 members")
        gone("Join")
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // After joining, leave becomes available and settings stays hidden for a plain member.
        assertTrue(runUntil { menu.findItem(R.id.action_leave).isVisible })
        assertFalse(menu.findItem(R.id.action_settings).isVisible)
        menu(R.id.action_leave)
        // Leaving restores the count and the Join button.
        see("2 members", "Join")
    }

    @Test
    fun inviteUsersToALeague() {
        open("Friends of the Grid")
        tap("Invite")
        tap("Invite players")
        see("rookie")
        tapIn("rookie", R.id.btnAction)
        see("Invited")
        back()
        io { get<AuthUseCase>().signIn("rookie@example.com", "secret000").blockingGet() }
        // Signs in as rookie and asks the backend whether rookie now has invitations.
        assertTrue(io { get<LeagueInteractor>().hasInvitations().blockingGet() })
    }

    @Test
    fun invitingSomeoneAlreadyInvitedShowsAnError() {
        open("Friends of the Grid")
        tap("Invite")
        tap("Invite players")
        see("rookie")
        // Changes server state between the list loading and the tap; the invite then fails with a
        // generic toast and the row's button stays visible.
        io { get<LeagueInteractor>().updateMemberRole(2, 4).blockingAwait() }
        tapIn("rookie", R.id.btnAction)
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong" })
        assertTrue(runUntil { inRow("rookie", R.id.btnAction).isShown })
    }

    @Test
    fun inviteLinkCopiedAndShared() {
        open("Friends of the Grid")
        tap("Invite")
        tap("Copy invitation link")
        val link = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The copied link carries the URL-encoded league name and the invite code.
        assertTrue(link, link.endsWith("/share/invite?name=Friends%20of%20the%20Grid&inviteCode=GRIDPALS"))
        tap("Invite")
        tap("Share invitation link")
        // Sharing starts a chooser that wraps an ACTION_SEND intent carrying the same link as
        // text.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun qrWriterEncodesAnInviteLinkThatDecodesBack() {
        val link = "https://backend.example/share/invite?name=Friends%20of%20the%20Grid&inviteCode=GRIDPALS"
        // The writer's 200 by 200 bit matrix is turned into opaque black and white pixels; -1 is
        // opaque white.
        val matrix = QrCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200)
        // Index it maps to x = it % width and y = it / width; with width 200, index 201 is (1, 1).
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) 0xFF000000.toInt() else -1 }
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(matrix.width, matrix.height, pixels)))
        assertEquals(link, QRCodeReader().decode(bitmap).text)
        // Encoding an empty string fails with this message.
        assertEquals("Found empty contents", runCatching { QrCodeWriter().encode("", BarcodeFormat.QR_CODE, 200, 200) }.exceptionOrNull()?.message)
    }

    /**
     * The launcher intent turned into an ACTION_VIEW deep link to an invite URL for Paddock Club
     * with the given code.
     */
    private fun inviteLink(code: String) = RuntimeEnvironment.getApplication().run { packageManager.getLaunchIntentForPackage(packageName)!! }
        .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://backend.example/share/invite?name=Paddock%20Club&inviteCode=$code"))

    @Test
    fun joinByTheInviteLink() {
        signIn()
        activity = launchApp(inviteLink("PADDOCK1"))
        tap("Join")
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "You joined Paddock Club" })
        // A valid code joins with a toast and closes the join sheet.
        gone("Join the league Paddock Club?")
    }

    @Test
    fun joinByAnOutdatedInviteLinkFails() {
        signIn()
        activity = launchApp(inviteLink("OLDCODE1"))
        see("Join the league Paddock Club?")
        // a rotation while the sheet shows must not crash; the link is asked about again
        activity = recreate(activity)
        see("Join the league Paddock Club?")
        tap("Join")
        // The outdated code still shows the sheet, but joining ends with a failure toast.
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Could not join the league" })
    }

    @Test
    fun invitationsListAndAcceptingOne() {
        leagues()
        menu(R.id.action_invitations)
        gone("My leagues")
        see("New", "Paddock Club")
        // Accepting happens through the row's action button, which then reads Joined.
        tapIn("Paddock Club", R.id.btnAction)
        see("Joined")
        back()
        see("Paddock Club")
        // Once the invitation is accepted, the icon changes to a different colour.
        assertTrue(runUntil { invitationsIcon() == 0xFF616161.toInt() })
    }

    @Test
    fun manageLeagueEditsAndResetsTheLink() {
        open("Friends of the Grid")
        menu(R.id.action_settings)
        // Confirm starts disabled because nothing has been edited yet.
        assertTrue(runUntil { confirm() == false })
        type(R.id.etLeagueName, "")
        // Clearing the name counts as an edit and enables confirm, but saving then reports the
        // blank-name error.
        assertTrue(runUntil { confirm() == true })
        menu(R.id.action_confirm)
        assertTrue(runUntil { activity.findViewById<TextInputLayout>(R.id.tilLeagueName).error == "Name must not be blank" })
        type(R.id.etLeagueName, "Grid Friends")
        type(R.id.etDescription, "Since 2020")
        pickImage()
        menu(R.id.action_confirm)
        // After a successful save there is nothing pending again, so confirm turns disabled.
        assertTrue(runUntil { confirm() == false })
        // The new image is checked on the backend under the new name.
        assertTrue(myLeague("Grid Friends").image != null)
        tap("Reset invitation link")
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Invitation link reset" })
        back()
        // The details screen shows the saved name, description and member count.
        see("Grid Friends", "Since 2020", "3 members")
    }

    @Test
    fun ownLeagueStaysPublicWhenEditedAndIsDeleted() {
        // The league is created through the interactor, so it is public and owned by the default
        // user.
        signIn()
        createOwnLeague("Short Lived")
        open("Short Lived")
        menu(R.id.action_settings)
        screen(R.id.etDescription)
        type(R.id.etDescription, "Open to all")
        assertTrue(runUntil { confirm() == true })
        menu(R.id.action_confirm)
        assertTrue(runUntil { confirm() == false })
        back()
        see("Open to all", "1 member")
        // Editing only the description leaves the league public, so the private icon stays hidden.
        assertFalse(activity.findViewById<View>(R.id.ivPrivateLeagueIcon).isShown)
        menu(R.id.action_settings)
        tap("Delete league")
        tap("Remove")
        see("My leagues", "Friends of the Grid")
        // Only the leagues list is checked, since other windows may still show the deleted name.
        assertTrue(runUntil { "Short Lived" !in texts(activity.findViewById(R.id.rvItems)) })
    }

    @Test
    fun manageMembersPromoteDemoteRemoveAndSearch() {
        signIn()
        val league = createOwnLeague("Owners Club")
        // Rookie joins the new league; open() then signs the default user, the owner, back in.
        io { get<AuthUseCase>().signIn("rookie@example.com", "secret000").blockingGet() }
        io { get<LeagueInteractor>().joinLeague(league.id).blockingGet() }
        open("Owners Club")
        menu(R.id.action_settings)
        tap("Manage players")
        see("player", "rookie")
        tapIn("rookie", R.id.ibMenu)
        tap("Make manager")
        // Making rookie a manager shows the admin marker in that row, and removing the rights
        // hides it.
        assertTrue(runUntil { inRow("rookie", R.id.ivIsAdmin).isShown })
        tapIn("rookie", R.id.ibMenu)
        tap("Remove manager rights")
        assertTrue(runUntil { !inRow("rookie", R.id.ivIsAdmin).isShown })
        // Searching narrows the member list to rookie before the removal.
        search("rook")
        gone("player")
        tapIn("rookie", R.id.ibMenu)
        tap("Remove from league")
        tap("Remove")
        gone("rookie")
    }

    @Test
    fun managersWhoAreNotOwnersMayOnlyRemoveMembers() {
        open("Friends of the Grid")
        menu(R.id.action_settings)
        tap("Manage players")
        see("champ", "player", "rival")
        // The champ and player rows show no row menu to this user.
        assertFalse(inRow("champ", R.id.ibMenu).isShown)
        assertFalse(inRow("player", R.id.ibMenu).isShown)
        tapIn("rival", R.id.ibMenu)
        see("Remove from league")
        // Rival's menu offers removal but no promotion.
        assertFalse("Make manager" in shown())
    }

    @Test
    fun leagueLeaderboardWithSearch() {
        open("Friends of the Grid")
        tapIn("Leaderboard", R.id.btnAction)
        screen(R.id.search_bar_text)
        see("champ", "player", "rival")
        // The leaderboard search narrows to matching names and shows the empty-result text when
        // nothing matches.
        search("riv")
        gone("champ")
        see("rival")
        search("nobody")
        see("Nothing found")
    }

    @Test
    fun leagueResultsAndRaceResults() {
        open("Friends of the Grid")
        tapIn("Last results", R.id.btnAction)
        gone("Leaderboard")
        see("Grand Prix of Spain", "Grand Prix of Italy")
        // Opening a race replaces the results list with that race's standings for the league
        // members.
        tap("Grand Prix of Italy")
        gone("Grand Prix of Spain")
        see("Grand Prix of Italy", "champ", "player", "rival")
    }
}
