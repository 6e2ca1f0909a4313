/*
 * Shows a user's profile as one RecyclerView list made of four Groupie sections: a user header,
 * last results, points by series and achievements. onCreate reads an optional user id argument,
 * and onViewCreated attaches the adapter and asks the presenter to load data for that id, which
 * may be null. The presenter answers through showUserInfo, which fills every section and records
 * whether the profile belongs to the current user. That flag decides in onCreateOptionsMenu
 * whether the settings menu appears. Item clicks and header actions go to the presenter, which
 * calls back the navigate and open methods that build navigation argument bundles.
 */
package com.valravel.mspredictor.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.valravel.domain.model.races.Race
import com.valravel.domain.model.users.User
import com.valravel.domain.model.users.UserProfileInfo
import com.valravel.mspredictor.R
import com.valravel.mspredictor.adapter.results.AchievementsItem
import com.valravel.mspredictor.adapter.results.GroupHeaderItem
import com.valravel.mspredictor.adapter.results.RaceItem
import com.valravel.mspredictor.adapter.results.SeriesPointsItem
import com.valravel.mspredictor.adapter.results.UserHeaderItem
import com.valravel.mspredictor.di.main.UserInfoPresenter
import com.valravel.mspredictor.home.HomeView
import com.valravel.mspredictor.ui.fragment.achievements.AchievementsFragmentArgs
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.fragment.predictors.PredictionResultFragmentArgs
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.fragment_profile.*

class ProfileFragment : BaseRefreshableFragment(), HomeView {

    // Must be assigned before onViewCreated calls it; the header lambdas below only read it when
    // clicked, so building them at construction does not touch it.
    lateinit var presenter: UserInfoPresenter

    private var refreshEnabled: Boolean = false
    // Stays null when no argument is given and is passed to the presenter as is; showUserInfo
    // later overwrites it with the loaded user's id.
    private var profileUserId: Int? = null

    private val headerSection = Section()
    // Hide-when-empty makes the whole section, header included, disappear while it has no items,
    // for example after clearData or for a user with no results.
    private val lastResultsSection = Section().apply {
        setHeader(GroupHeaderItem(R.string.hint_last_results) { presenter.onDetailsClicked() })
        setHideWhenEmpty(true)
    }
    private val pointsSection = Section().apply {
        setHeader(GroupHeaderItem(R.string.hint_points_by_series))
        setHideWhenEmpty(true)
    }
    // No header here yet, because showUserInfo builds one per profile with the achievement counts.
    private val achievementsSection = Section().apply {
        setHideWhenEmpty(true)
    }

    // Read by onCreateOptionsMenu; showUserInfo sets it and then invalidates the menu so the new
    // value takes effect.
    private var isOwnProfile: Boolean = false

    // The order of these add calls fixes the on-screen order of the sections.
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(headerSection)
        add(lastResultsSection)
        add(pointsSection)
        add(achievementsSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, profileUserId stays null.
        profileUserId = arguments?.let { ProfileFragmentArgs.fromBundle(it).userId }

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        bindItemClicks()
        presenter.loadOrReload(profileUserId)
    }

    override fun showUserInfo(profile: UserProfileInfo) {
        // Storing the loaded id makes refreshData reload this same user even when the fragment was
        // opened without an id.
        profileUserId = profile.user.id
        isOwnProfile = profile.isCurrentUser

        headerSection.update(listOf(UserHeaderItem(profile.user)), true)
        lastResultsSection.update(profile.lastResults.items.map { RaceItem(it) })
        pointsSection.update(profile.seriesStatistics.map { SeriesPointsItem(it) })
        // The old header is removed before the new one is set because its text embeds counts, for
        // example 3 earned of 10 total, that change per profile.
        achievementsSection.removeHeader()
        achievementsSection.setHeader(
            GroupHeaderItem(
                R.string.hint_profile_achievements_template,
                arrayOf(profile.user.statistics.earnedAchievements, profile.achievements.total),
                action = { presenter.showUserInfo() }
            )
        )
        // The whole achievements list is rendered as a single item.
        achievementsSection.update(listOf(AchievementsItem(profile.achievements.items)))

        // The list is shown only once profile data has arrived.
        rvItems.visible()

        // Makes the system call onCreateOptionsMenu again so the menu follows the new isOwnProfile
        // value.
        activity?.invalidateOptionsMenu()
    }

    override fun navigateToAchievements(user: User) {
        val args =
            AchievementsFragmentArgs.Builder(user.id, user.username)
                .build()
                .toBundle()
        findNavController().navigate(R.id.achievementsFragment, args)
    }

    override fun navigateToLastResults(user: User) {
        val args =
            LastResultsFragmentArgs.Builder(user.id, user.username)
                .build()
                .toBundle()
        findNavController().navigate(R.id.lastResultsFragment, args)
    }

    override fun navigateToSeriesLeaderboard(user: User, seriesId: Int) {
        val args =
            SeriesLeaderboardFragmentArgs.Builder(user.id, seriesId)
                .build()
                .toBundle()
        findNavController().navigate(R.id.seriesLeaderboardFragment, args)
    }

    override fun openRacePrediction(user: User, race: Race) {
        // The race id is the required builder argument; username and user id are set through
        // setters.
        val args = PredictionResultFragmentArgs.Builder(race.id)
            .apply {
                setUsername(user.username)
                setUserId(user.id)
            }.build()
            .toBundle()
        findNavController().navigate(R.id.predictionResultFragment, args)
    }

    override fun refreshData() {
        // Uses the latest id, which may come from the loaded profile rather than the original
        // argument.
        presenter.refresh(profileUserId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // For other users' profiles no items are inflated, so the settings action cannot be
        // reached.
        if (isOwnProfile) {
            inflater.inflate(R.menu.menu_profile, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                findNavController().navigate(R.id.settingsFragment)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun hasPagination(): Boolean = refreshEnabled

    override fun clearData() {
        // The three hide-when-empty sections vanish once cleared, leaving an empty list until data
        // is loaded again.
        headerSection.clear()
        lastResultsSection.clear()
        pointsSection.clear()
        achievementsSection.clear()
    }

    private fun bindItemClicks() {
        // A single listener serves the whole adapter; clicks on header or achievements items match
        // neither check and are ignored.
        adapter.setOnItemClickListener { item, _ ->
            if (item is RaceItem) {
                presenter.onRaceSelected(item.race)
            }
            if (item is SeriesPointsItem) {
                // Passes the stat's id, which navigateToSeriesLeaderboard later receives as
                // seriesId.
                presenter.onPositionSelected(item.stat.id)
            }
        }
    }

    private fun setupScrollListener() {
        rvItems.apply {
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ProfileFragment.adapter
            layoutManager = LinearLayoutManager(this@ProfileFragment.context)
        }
    }
}
