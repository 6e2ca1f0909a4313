/*
 * Shows league invitations as a paged list split into new and previous groups, driven by
 * LeagueInvitationsPresenter through the InvitationsView callbacks. A single Groupie adapter holds
 * four sections in fixed order: empty state, new, previous and a loading footer, and the presenter
 * replaces their contents through updateInvitationsGrid and clearData. The refreshData hook resets
 * the presenter, and the onLoadMore hook asks it for more; both are overridden from the base
 * refreshable fragment. Tapping an invitation opens that league's details, and its join action
 * asks the presenter to accept it.
 */
package com.valravel.mspredictor.ui.fragment.leagues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravel.domain.model.leagues.League
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.InvitationGroupHeaderItem
import com.valravel.mspredictor.league.items.LeagueInviteItem
import com.valravel.mspredictor.ui.item.state.EmptyListItem
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.league.state.InvitationStateModel
import com.valravel.mspredictor.di.main.LeagueInvitationsPresenter
import com.valravel.mspredictor.home.InvitationsView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment

class InvitationsFragment : BaseRefreshableFragment(), InvitationsView {
    lateinit var presenter: LeagueInvitationsPresenter

    private val paginationEnabled = true

    private val emptyState = com.xwray.groupie.Section()
    /**
     * The header stays hidden while the section has no items, so an empty group shows nothing.
     */
    private val newSection = com.xwray.groupie.Section().apply {
        setHeader(InvitationGroupHeaderItem(R.string.hint_new))
        setHideWhenEmpty(true)
    }
    private val previousSection = com.xwray.groupie.Section().apply {
        setHeader(InvitationGroupHeaderItem(R.string.hint_previous))
        setHideWhenEmpty(true)
    }
    private val loadingSection = com.xwray.groupie.Section()

    /**
     * Sections are added once in this order, which fixes their on-screen order for the fragment's
     * life.
     */
    private val adapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder>().apply {
        add(emptyState)
        add(newSection)
        add(previousSection)
        add(loadingSection)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invitations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter and layout manager are attached before super.onViewCreated runs, and the
        // first load is requested only after item clicks are wired.
        setupScrollListener()
        super.onViewCreated(view, savedInstanceState)
        setupItemClicks()

        presenter.loadIfEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hasPagination(): Boolean = paginationEnabled

    override fun refreshData() {
        presenter.reset()
    }

    /**
     * Fetching the next page is left to presenter.refresh; page and pageSize are not passed on.
     */
    override fun onLoadMore(page: Int, pageSize: Int) {
        presenter.refresh()
    }

    override fun updateInvitationsGrid(invitations: List<InvitationStateModel>) {
        if (!invitations.isEmpty()) {
            emptyState.clear()
            loadingSection.clear()

            // Each call replaces both groups with a split of the full list by isNew; e.g. three
            // invitations with isNew true, true, false give two items under new and one under
            // previous.
            newSection.update(invitations.filter { it.invitation.isNew }.map { LeagueInviteItem(it, this::onJoinClicked) })
            previousSection.update(invitations.filter { !it.invitation.isNew }.map { LeagueInviteItem(it, this::onJoinClicked) })
        } else {
            newSection.clear()
            previousSection.clear()
            loadingSection.removeFooter()
            // With no invitations both groups are emptied, which hides their headers, and a single
            // empty-list item is shown instead.
            emptyState.update(listOf(EmptyListItem(R.string.hint_empty_invitations)))
        }
    }

    override fun clearData() {
        // Resets the base fragment's scroll state and empties every section, ready for a fresh
        // first page.
        resetScrollState()
        emptyState.clear()
        newSection.clear()
        previousSection.clear()
        loadingSection.removeFooter()
    }

    override fun showPaginationLoading() {
        super.showPaginationLoading()
        loadingSection.setFooter(PaginationItem())
    }

    override fun hidePaginationLoading() {
        super.hidePaginationLoading()
        loadingSection.removeFooter()
    }

    private fun setupItemClicks() {
        adapter.setOnItemClickListener(object : com.xwray.groupie.OnItemClickListener {
            override fun onItemClick(item: com.xwray.groupie.Item<com.xwray.groupie.GroupieViewHolder>, view: View) {
                when (item) {
                    is LeagueInviteItem -> {
                        navigateToLeagueDetails(item.league)
                    }
                }
            }
        })
    }

    private fun navigateToLeagueDetails(league: League) {
        findNavController().navigate(InvitationsFragmentDirections.actionInvitationsFragmentToLeagueFragment(league.id))
    }

    private fun onJoinClicked(invitationModel: InvitationStateModel) {
        presenter.acceptInvitation(invitationModel)
    }

    /**
     * Sets up the layout manager and the adapter of the [RecyclerView]
     */
    private fun setupScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = adapter
    }
}
