/*
 * Shows the user's leagues and suggested leagues in one RecyclerView as two Groupie sections, each
 * with a header whose action opens the full list for that group. The presenter must be assigned
 * before onViewCreated, which calls loadData; the presenter then reports back through the
 * LeaguesListView callbacks that fill or clear the sections and update the menu. Menu items,
 * headers and league taps navigate with the generated MainLeaguesFragmentDirections actions. The
 * invitations icon follows the hasInvitations flag, which updateOptionMenu sets before
 * invalidating the menu so onPrepareOptionsMenu redraws it.
 */
package com.valravel.mspredictor.ui.fragment.leagues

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
import com.xwray.groupie.Section
import app.ui.holders.ContainerViewHolder
import com.valravel.domain.model.leagues.League
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.LeagueGroupHeaderItem
import com.valravel.mspredictor.league.items.LeagueListItem
import com.valravel.mspredictor.league.manage.LeagueHomePresenter
import com.valravel.mspredictor.presentation.view.league.LeaguesListView
import com.valravel.mspredictor.presentation.view.league.LeaguesView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import kotlinx.android.synthetic.main.fragment_main_leagues.*

class MainLeaguesFragment : BaseRefreshableFragment(), LeaguesListView {

    // Assigned from outside the fragment; reading it before assignment, as onViewCreated and
    // refreshData do, throws UninitializedPropertyAccessException.
    lateinit var presenter: LeagueHomePresenter;

    private val myLeaguesSection = Section()
            .apply {
                // Hiding when empty also hides the header, so a group with no leagues shows
                // neither a title nor its action.
                setHideWhenEmpty(true)
                setHeader(LeagueGroupHeaderItem(
                        titleRes = R.string.hint_user_leagues,
                        onAction = { openLeagueGroup(LeaguesView.LeagueGroup.MY) }
                ))
            }
    private val suggestedLeaguesSection = Section()
            .apply {
                setHideWhenEmpty(true)
                setHeader(LeagueGroupHeaderItem(
                        titleRes = R.string.hint_suggested_leagues,
                        onAction = { openLeagueGroup(LeaguesView.LeagueGroup.SUGGESTED) }
                ))
            }

    // Sections are added once here, fixing the order: user leagues above suggested leagues.
    private val leagueAdapter = GroupAdapter<ContainerViewHolder>()
            .apply {
                add(myLeaguesSection)
                add(suggestedLeaguesSection)
            }


    // Read only in onPrepareOptionsMenu to choose the invitations icon.
    private var hasInvitations = false

    private var refreshEnabled = false

    //mark - lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_leagues, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main_leagues, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }



    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // If the fragment is detached there is no context, so the icon is left as it was.
        val context = context ?: return
        val itemInvitations = menu.findItem(R.id.action_invitations)
        val iconResId =
                if (hasInvitations) R.drawable.ic_has_invitations
                else R.drawable.ic_invitations

        // Passing the context theme lets theme attributes inside the drawable resolve.
        itemInvitations.icon = resources.getDrawable(iconResId, context.theme)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true so the event stops here; any other id falls through to the
        // superclass.
        return when (item.itemId) {
            R.id.action_create_league -> {
                navigateToCreateLeague()
                true
            }
            R.id.action_invitations -> {
                navigateToInvitations()
                true
            }
            R.id.action_search -> {
                navigateToSearch()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun updateOptionMenu(hasInvitations: Boolean) {
        this.hasInvitations = hasInvitations
        // The flag is set first because invalidating the menu leads to onPrepareOptionsMenu, which
        // reads it.
        activity?.invalidateOptionsMenu()
    }

    override fun showSuggestedLeagues(leagues: List<League>) {
        // Only suggested leagues get a background colour; user leagues pass none.
        showLeagueSection(suggestedLeaguesSection, leagues, R.color.colorGrey6)
    }

    override fun showUserLeagues(leagues: List<League>) {
        showLeagueSection(myLeaguesSection, leagues)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupScrollListener()

        // The adapter is attached before loading, so presenter callbacks land in a list that is
        // already on screen.
        presenter.loadData()
    }

    // Clearing both sections also hides their headers, leaving the list empty.
    override fun clearData() {
        myLeaguesSection.clear()
        suggestedLeaguesSection.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hasPagination() = refreshEnabled

    override fun refreshData() {
        // The presenter reloads and delivers results through the same show and clear callbacks as
        // loadData.
        presenter.refresh()
    }

    //mark - navigation
    private fun navigateToCreateLeague() {
        findNavController()
                .navigate(MainLeaguesFragmentDirections.actionToCreateLeague())
    }

    private fun navigateToInvitations() {
        findNavController()
                .navigate(MainLeaguesFragmentDirections.actionToInvitations())
    }

    private fun navigateToLeagueScreen(leagueId: Int) {
        findNavController()
                .navigate(MainLeaguesFragmentDirections.actionToLeague(leagueId))
    }

    private fun openLeagueGroup(leagueGroup: LeaguesView.LeagueGroup) {
        findNavController().navigate(MainLeaguesFragmentDirections.actionToLeagues(leagueGroup))
    }

    private fun navigateToSearch() {
        findNavController().navigate(MainLeaguesFragmentDirections.actionToSearchLeague())
    }

    //mark - UI

    private fun showLeagueSection(section: Section, leagues: List<League>, backgroundColor: Int? = null) {
        // All leagues go into a single LeagueListItem, so three leagues become one row holding
        // three; update replaces whatever the section held before.
        if (leagues.isNotEmpty()) {
            section.update(
                    listOf(
                            LeagueListItem(leagues, backgroundColor, this::navigateToLeagueScreen)
                    )
            )
        } else {
            // An empty list clears the section, which then hides itself and its header.
            section.clear()
        }
    }

    private fun setupScrollListener() {

        //recycler view
        rvItems.layoutManager = LinearLayoutManager(context)
        // The adapter is a field, so it and its sections outlive the view and are reattached when
        // the view is recreated.
        rvItems.adapter = leagueAdapter
        rvItems.isNestedScrollingEnabled = true

    }

}
