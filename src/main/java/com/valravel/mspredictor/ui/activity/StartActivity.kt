/*
 * Hosts the app's navigation graph and builds the toolbar, bottom navigation and a row of series
 * chips around it, acting as the SeriesView that SeriesDetailPresenter drives. onCreate sets up
 * the toolbar, listeners and bottom navigation, and when the launch intent marks the user as
 * authorized, loadInitialData asks the presenter for data, which answers through showSeries,
 * showTabFragment or showError. A destination-changed listener restyles the status bar and toolbar
 * and switches scroll behaviour and bar visibility for each screen. Once the tabs are shown, a
 * notification payload or a share deep link from the intent is routed to its screen.
 */
package com.valravel.mspredictor.ui.activity

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.c0.setupWithNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.valravel.data.api.notifications.LeagueInviteNotification
import com.valravel.data.api.notifications.Notification
import com.valravel.data.api.notifications.PredictionNotification
import com.valravel.domain.model.series.SeriesInfo
import com.valravel.domain.model.series.SeriesShort
import com.valravel.mspredictor.R
import com.valravel.mspredictor.presenter.SeriesDetailPresenter
import com.valravel.mspredictor.presenter2.SeriesView
import com.valravel.mspredictor.ui.fragment.feedback.RateDialog
import com.valravel.mspredictor.ui.fragment.leagues.invite.DeepInviteDialogFragment
import com.valravel.mspredictor.ui.fragment.predictors.EditPredictionFragmentArgs
import com.valravel.mspredictor.ui.fragment.predictors.PredictionResultFragmentArgs
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.activity_start.*
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class StartActivity : com.arellomobile.mvp.MvpAppCompatActivity(), SeriesView {

    companion object {
        /**
         * Turns density-independent pixels into raw pixels for the current display; for example
         * 200dp at a density of 2.0 gives 400px, the keyboard threshold used in onCreate.
         */
        private fun convertDpToPixels(
            context: Context,
            dpIn: Float
        ): Float {
            val metrics = context.resources.displayMetrics
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpIn, metrics
            )
        }
    }

    /**
     * Must be injected before onCreate reaches loadInitialData or any listener fires, since
     * reading an unset lateinit property throws.
     */
    @Inject
    lateinit var presenter: SeriesDetailPresenter

    /**
     * Resolved through the nav host on every access rather than cached, so it is only usable after
     * setContentView has inflated the layout.
     */
    private val navController
        get() = findNavController(R.id.nav_host_fragment)

    /**
     * Tracks whether the current screen wants the bottom navigation; the keyboard listener reads
     * it so that closing the keyboard brings the bar back only on screens that had it.
     */
    private var navBarVisible = false

    /**
     * Clears the chip group first, so repeated calls rebuild the row instead of adding duplicates.
     */
    override fun showSeries(seriesInfo: SeriesInfo) {
        seriesSwitcher.removeAllViews()

        for (series in seriesInfo.series) {
            val seriesChip = createSeriesChip(series.name)
            // The SeriesShort stored here is read back by the checked-change listener in
            // setupListeners to tell the presenter which series was picked.
            seriesChip.tag = series
            seriesSwitcher.addView(seriesChip)
            // Matched by equality, so the chip for seriesInfo.selected is checked; it is already a
            // child of the group when its state changes.
            seriesChip.isChecked = series == seriesInfo.selected
        }
    }

    override fun navigateToLogin() {
        val navController = findNavController(R.id.nav_host_fragment)
        // Popping up to and including the graph's start destination clears the back stack, and
        // single-top keeps a second copy of the start screen from stacking.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navController.graph.startDestination, true)
            .setLaunchSingleTop(true)
            .build()
        navController.navigate(R.id.startFragment, null, navOptions)
        // The welcome screen takes over from the error block that the refused request showed.
        mainErrorContainer.gone()
    }

    override fun showRateDialog() {
        RateDialog().showNow(supportFragmentManager, null)
    }

    override fun showNetworkError() {

    }

    override fun showUnknownError() {

    }

    /**
     * Swaps the loading spinner for the error block, whose refresh button in setupListeners
     * retries loadSeriesInfo.
     */
    override fun showError(message: String) {
        mainErrorContainer.visible()
        containerLoading.gone()
    }

    override fun showJoinError() {
        Toast.makeText(this, R.string.deep_invite_failed, Toast.LENGTH_SHORT).show()
    }

    override fun showJoinSuccessToast(leagueName: String) {
        Toast.makeText(this, getString(R.string.deep_invite_success, leagueName), Toast.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        setupToolbar()
        setupListeners()
        setupBottomNavigation()

        // Only an authorized launch starts loading data; otherwise the graph stays on its start
        // destination.
        val isAuthorized = intent?.getBooleanExtra("Authorized", false)!!
        if (isAuthorized) {
            loadInitialData()
        }

        // Hide the bottom navigation while the soft keyboard takes up the screen
        mainView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The root view's height minus the content view's height is the room the
                    // keyboard takes; for example 2000px minus 1200px gives 800px, which is above
                    // the 400px threshold at density 2.0, so the bar is hidden.
                    val heightDiff = mainView.rootView.height - mainView.height
                    if (heightDiff > convertDpToPixels(
                            this@StartActivity,
                            200f
                        )
                    ) {
                        bottom_navigation.gone()

                    } else if (navBarVisible) {
                        bottom_navigation.visible()
                    }
                }
            })

    }

    override fun setTitle(titleId: Int) {
        toolbar.title = getString(titleId)
    }

    override fun setTitle(title: CharSequence) {
        toolbar.title = title
    }

    /**
     * Called when the data is ready: the spinner gives way to the races tab, then a notification
     * extra takes priority over the intent's deep link, and the early return ensures only one of
     * them is handled.
     */
    override fun showTabFragment() {
        containerLoading.gone()
        navigateToFragment(R.id.navigation_races)

        val notification = intent.extras
            ?.get("com.valravel.predictor.ui.activity.extra.notification_data") as? Notification
        if (notification != null) {
            handleNotification(notification)
            return
        }

        val deepLinkUri = intent.data
        if (deepLinkUri != null) {
            handleShareDeepLink(deepLinkUri)
        }
    }

    private fun handleNotification(notification: Notification) {
        // Prediction notifications open the edit screen for their id with false as the second
        // argument, invite notifications open the invitations list, and any other type is ignored.
        if (notification is PredictionNotification) {
            val id = notification.id
            val args = EditPredictionFragmentArgs.Builder(id, false)
                .build().toBundle()
            navController.navigate(R.id.editPredictionFragment, args)
        } else if (notification is LeagueInviteNotification) {
            navController.navigate(R.id.invitationsFragment)
        }
    }

    /**
     * Paths other than these two are ignored.
     */
    private fun handleShareDeepLink(deepLinkUri: Uri) {
        @Suppress("SpellCheckingInspection")
        when (deepLinkUri.path) {
            "/share/results" -> handleResultsDeepLink(deepLinkUri)
            "/share/invite" -> handleInviteLink(deepLinkUri)
        }
    }

    /**
     * A link without a name parameter shows nothing; otherwise a confirmation dialog appears, and
     * the join request runs only from its callback, reporting back through showJoinSuccessToast or
     * showJoinError.
     */
    private fun handleInviteLink(deepLinkUri: Uri) {
        val leagueName = deepLinkUri.getQueryParameter("name")
        if (leagueName != null) {
            val fragment = DeepInviteDialogFragment.Factory.create(leagueName) {
                handleInviteDeepLink(deepLinkUri)
            }
            fragment.showNow(supportFragmentManager, null)
        }
    }

    private fun handleInviteDeepLink(deepLinkUri: Uri) {
        // Without an inviteCode parameter, confirming the dialog does nothing.
        val code = deepLinkUri.getQueryParameter("inviteCode")
        if (code != null) presenter.joinLeague(code)
    }

    /**
     * Both userId and raceId must parse as integers, or the link is dropped; a missing username
     * becomes an empty string. For example "?userId=5&raceId=12" opens the results for race 12 and
     * user 5 with an empty username.
     */
    private fun handleResultsDeepLink(deepLinkUri: Uri) {
        val userId = deepLinkUri.getQueryParameter("userId")?.toIntOrNull()
        if (userId != null) {
            val raceId = deepLinkUri.getQueryParameter("raceId")?.toIntOrNull()
            if (raceId != null) {
                val username = deepLinkUri.getQueryParameter("username") ?: ""
                val resultDetailArgs =
                    PredictionResultFragmentArgs
                        .Builder(raceId)
                        .setUserId(userId)
                        .setUsername(username)
                        .build()

                navigateToFragment(
                    R.id.predictionResultFragment,
                    resultDetailArgs.toBundle()
                )
            }
        }
    }

    /**
     * Makes the races tab the graph's start destination and pops startFragment inclusively, so
     * pressing back from the main screens does not return to the welcome screen.
     */
    private fun navigateToFragment(mainFragment: Int, args: Bundle? = null) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.startFragment, true)
            .build()
        val navController = findNavController(R.id.nav_host_fragment)
        setStartDestination(R.id.navigation_races, navController)

        navController.navigate(mainFragment, args, navOptions)

        showBottomNavigation()
        showActionBar()
    }

    /**
     * Sets navBarVisible together with the visibility so the keyboard listener restores the right
     * state.
     */
    fun showBottomNavigation() {
        navBarVisible = true
        bottom_navigation.visibility = View.VISIBLE
    }

    fun hideBottomNavigation() {
        navBarVisible = false
        bottom_navigation.visibility = View.GONE
    }

    private fun showActionBar() {
        supportActionBar?.show()
    }

    private fun hideActionBar() {
        supportActionBar?.hide()
    }

    private fun setupBottomNavigation() {
        val navView = bottom_navigation

        navView.setupWithNavController(navController)
        setupNavigationListener(navController)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)

        // These three tabs count as top-level destinations, so the toolbar shows no up arrow on
        // them; on every other screen the arrow navigates up.
        val appBarConfig = AppBarConfiguration(
            setOf(
                R.id.navigation_races,
                R.id.navigation_leagues,
                R.id.navigation_profile
            )
        )

        toolbar.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back_navigation_arrow)
        toolbar.setupWithNavController(navController, appBarConfig)
    }

    private fun setupListeners() {
        @Suppress("ClickableViewAccessibility")
        seriesSwitcher.setOnCheckedChangeListener { group, _ ->
            for (i in 0 until group.childCount) {
                // Assumes every child is a Chip, as createSeriesChip builds them.
                val chip = group.getChildAt(i) as Chip
                chip.isClickable = chip.id != group.checkedChipId
                if (!chip.isClickable) {
                    Timber.d(chip.tag.toString())
                    val series = chip.tag as? SeriesShort
                    series?.let { presenter.updateSelectedSeries(it) }
                }
            }
        }

        // Retries the failed load: hides the error block, shows the spinner and requests series
        // info again.
        btnRefresh.setOnClickListener {
            mainErrorContainer.gone()
            containerLoading.visible()
            presenter.loadSeriesInfo()
        }
    }

    private fun setupNavigationListener(navController: NavController) {
        // The blocks below run in order and later ones override earlier ones; for example
        // editPredictionFragment first gets showBottomNavigation from the else branch and then
        // loses it in the final check. The toolbar colour in stuff stays white unless the races
        // tab sets it to black, and is applied last.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            var stuff = R.color.colorWhite
            when (destination.id) {
                R.id.navigation_races -> {
                    applyDarkStatusBar()
                    stuff = R.color.colorBlack
                }

                R.id.loginFragment2,
                R.id.recoveryPasswordFragment,
                R.id.registrationFragment -> {

                    // Auth screens get a grey status bar, and on M and later the light-status-bar
                    // flag is cleared so the icons are drawn light.
                    window.statusBarColor = ContextCompat.getColor(
                        this,
                        R.color.colorGrey0
                    )

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility
                            .and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                    }
                }

                else -> {
                    applyGreyStatusBar()
                }
            }

            // Only the welcome screen draws under a translucent status bar with light icons; every
            // other destination turns translucency off.
            if (destination.id != R.id.startFragment) {
                setTranslucentStatusBar(false)
            } else {
                setTranslucentStatusBar(true)
                setLightStatusBar(false)
            }

            // The series row is shown and can scroll away on the race and league screens;
            // everywhere else it is pinned and hidden.
            when (destination.id) {
                R.id.navigation_races,
                R.id.navigation_leagues,
                R.id.leaguesListFragment,
                R.id.searchLeagueFragment -> expandSeriesContainer()

                else -> disableSeriesScroll()
            }

            // These screens keep the toolbar fixed; all others let it scroll away with the
            // content.
            when (destination.id) {
                R.id.startFragment,
                R.id.registrationFragment,
                R.id.loginFragment2,
                R.id.recoveryPasswordFragment,
                R.id.settingsFragment,
                R.id.navigation_leagues,
                R.id.feedbackFragment,
                R.id.editPredictionFragment,
                R.id.createLeagueFragment,
                R.id.editProfileFragment -> disableToolbarScroll()

                else -> enableToolbarScroll()
            }

            // Login, registration, recovery and welcome screens hide both the action bar and the
            // bottom navigation.
            when (destination.id) {
                R.id.startFragment,
                R.id.registrationFragment,
                R.id.loginFragment2,
                R.id.recoveryPasswordFragment -> {
                    hideActionBar()
                    hideBottomNavigation()
                }

                else -> {
                    showActionBar()
                    showBottomNavigation()
                }
            }

            if (destination.id == R.id.editPredictionFragment) {
                hideBottomNavigation()
            }

            setToolbarColor(stuff)
        }
    }

    private fun applyDarkStatusBar() {
        setLightStatusBar(false)
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.colorLightBlack
        )
    }

    private fun applyGreyStatusBar() {
        setLightStatusBar(true)
        window.statusBarColor = ContextCompat.getColor(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                R.color.colorGrey6
            } else {
                R.color.colorGrey1
            }
        )
    }

    fun setTranslucentStatusBar(translucent: Boolean) {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Does nothing below M, where the light-status-bar flag is unavailable.
     */
    private fun setLightStatusBar(light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = if (light) {
                window.decorView.systemUiVisibility
                    .or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                window.decorView.systemUiVisibility
                    .and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
        }
    }

    /**
     * Applies the same colour to the action bar, the toolbar and the app bar layout; the title
     * contrasts with it, white on black and black on any other colour.
     */
    private fun setToolbarColor(@ColorRes colorRes: Int) {
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    colorRes
                )
            )
        )
        toolbar?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                colorRes
            )
        )
        appBarLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                colorRes
            )
        )

        val titleColor =
            if (colorRes == R.color.colorBlack) R.color.colorWhite else R.color.colorBlack
        toolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                titleColor
            )
        )
    }

    /**
     * Shows the spinner, then triggers the launch-count check, device token registration, user
     * refresh and the series load whose result ends the loading state.
     */
    fun loadInitialData() {
        containerLoading.visible()

        presenter.checkLaunchCount()
        presenter.registerDeviceToken()
        presenter.refreshUser()

        presenter.loadSeriesInfo()
    }

    private fun setStartDestination(mainFragment: Int, navController: NavController) {
        val graph = navController.graph
        graph.setStartDestination(mainFragment)
    }

    private fun disableSeriesScroll() {
        // Casting fails unless the series container sits directly inside an AppBarLayout.
        val params = seriesContainer?.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        seriesContainer.layoutParams = params
        seriesContainer.gone()
    }

    private fun expandSeriesContainer() {
        val params = seriesContainer?.layoutParams as AppBarLayout.LayoutParams
        // Scroll plus enter-always lets the row slide off with the content and come back on any
        // upward scroll.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        seriesContainer.layoutParams = params

        seriesContainer.visible()
    }

    private fun enableToolbarScroll() {
        // Requires the toolbar inside an AppBarLayout and that inside a CoordinatorLayout, or the
        // casts throw; restoring a Behavior lets the app bar react to scrolling again.
        val params = toolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        toolbar.layoutParams = params

        val barLayoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        barLayoutParams.behavior = AppBarLayout.Behavior()
        appBarLayout.layoutParams = barLayoutParams
    }

    private fun disableToolbarScroll() {
        val params =
            toolbar?.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        toolbar.layoutParams = params

        val barLayoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // With no behavior the coordinator stops passing scroll events to the app bar, which keeps
        // it in place.
        barLayoutParams.behavior = null
        appBarLayout.layoutParams = barLayoutParams
    }

    private fun createSeriesChip(chipName: String): Chip {
        val chip = Chip(
            this,
            null,
            R.attr.CustomChipChoiceStyle
        )
        // Upper-cases with Locale.US so the device locale cannot change the casing, as Turkish
        // does with the letter i.
        chip.text = chipName.toUpperCase(Locale.US)
        return chip
    }

}
