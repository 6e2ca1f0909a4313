/*
 * Shows a league's members in a paged, searchable list and passes every member action to the
 * presenter. In onCreate the presenter gets the league id from the navigation arguments. It then
 * sends member lists back through updateMembers, which replaces the rows of one Section held in a
 * GroupAdapter. The base class's onLoadMore asks for more members while a pagination footer is
 * shown. refreshData calls reload, and clearData empties the list. Each row carries delete,
 * promote and demote callbacks, and tapping a row opens that member's profile.
 */
package com.valravel.mspredictor.ui.fragment.leagues

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.ManageMemberItem
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.league.manage.LeagueMembersPresenter2
import com.valravel.mspredictor.presentation.view.league.LeagueMembersView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible

class ManageMembersFragment : BaseRefreshableFragment(), LeagueMembersView {

    /**
     * Must be assigned before onCreate, which calls setLeagueId on it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: LeagueMembersPresenter2

    /**
     * Resets scroll state so pagination starts again from the top, and empties the section so
     * stale members are not shown.
     */
    override fun clearData() {
        resetScrollState()
        requireView().findViewById<ConstraintLayout>(R.id.containerEmptyList).gone()
        groupAdapter.clear()
    }

    override fun hasPagination(): Boolean = true

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        presenter.loadMoreMembers()
    }

    override fun showLoading() {
        super.showLoading()
        requireView().findViewById<ConstraintLayout>(R.id.containerEmptyList).gone()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Drops the pagination footer so its spinner does not stay below the list after loading
        // ends.
        groupAdapter.removeFooter()
    }

    override fun showPaginationLoading() {
        super.showPaginationLoading()
        groupAdapter.setFooter(PaginationItem())
    }

    /**
     * Holds both the member rows and the pagination footer, so setting or removing the footer
     * leaves the members untouched.
     */
    private val groupAdapter = Section()
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(groupAdapter)
    }

    override fun updateMembers(members: List<Member>) {
        // The empty-list container is visible only for an empty list, for example a search with no
        // matches.
        if (members.isEmpty()) requireView().findViewById<ConstraintLayout>(R.id.containerEmptyList)
            .visible()
        else
            requireView().findViewById<ConstraintLayout>(R.id.containerEmptyList)
                .gone()

        // Section.update diffs the new rows against the current ones instead of rebuilding the
        // whole list.
        groupAdapter.update(
            members.map {
                // The bound method references let each row call back into this fragment for
                // delete, promote and demote.
                ManageMemberItem(it, ::showDeleteDialog, ::promoteMember, ::demoteMember)
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getArgs throws IllegalStateException if the fragment was created without arguments.
        presenter.setLeagueId(getArgs().leagueId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_manage_members, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated so the RecyclerView already has its layout manager and
        // adapter when the base class's setup runs.
        setupScrollListener()
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Loads members on every view creation, including when returning from a profile.
        presenter.refreshMembers()
    }

    override fun refreshData() {
        presenter.reload()
    }

    private fun promoteMember(member: Member) {
        presenter.promoteMember(member)
    }

    private fun demoteMember(member: Member) {
        presenter.demoteMember(member)
    }

    private fun showDeleteDialog(member: Member) {
        // A detached fragment has no context, so no dialog is shown.
        this@ManageMembersFragment.context?.let { context ->
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.setTitle(R.string.member_delete_dialog_title)
            builder.setMessage(getString(R.string.member_delete_dialog_msg, member.username))
            // The member is kicked only on confirmation; the negative button just dismisses the
            // dialog.
            builder.setPositiveButton(R.string.dialog_remove) { _: DialogInterface?, _: Int ->
                presenter.kickMember(member)
            }
            builder.setNegativeButton(android.R.string.no, null)
            builder.create().show()
        }
    }

    private fun setupListeners() {
        requireView().findViewById<FloatingSearchView>(R.id.floatingSearchView)
            .setOnSearchListener(
                object : FloatingSearchView.OnSearchListener {
                    override fun onSuggestionClicked(suggestion: SearchSuggestion?) {}

                    // Searches only when the query is submitted; query may be null.
                    override fun onSearchAction(query: String?) {
                        presenter.setSearchQuery(query)
                    }
                },
            )
        // Any menu item click re-reads the view's current query and resubmits it, whichever item
        // was tapped.
        requireView().findViewById<FloatingSearchView>(R.id.floatingSearchView)
            .setOnMenuItemClickListener { item: MenuItem? ->
                val query =
                    requireView().findViewById<FloatingSearchView>(R.id.floatingSearchView).query
                presenter.setSearchQuery(query)
            }
        // Only member rows navigate; taps on the pagination footer fall through the when and do
        // nothing.
        adapter.setOnItemClickListener { item, view ->
            when (item) {
                is ManageMemberItem -> {
                    navigateToMember(item.member.id)
                }
            }
        }
    }

    private fun navigateToMember(memberId: Int) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(
                ManageMembersFragmentDirections.actionManageMembersFragmentToProfileFragment(
                    memberId,
                ),
            )
    }


    /**
     * Attaches the layout manager and the adapter to the RecyclerView.
     */
    private fun setupScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rvItems).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvItems).adapter = adapter
    }

    /**
     * NavArgsLazy parses the arguments bundle once, on first access.
     */
    private val navArgs: ManageMembersFragmentArgs by NavArgsLazy(ManageMembersFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun getArgs() = navArgs
}
