package com.valravel.mspredictor.ui.fragment.leagues

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.f_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c.h.a.d_2
import c.h.a.g_2
import c.h.a.l
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.i.b.a_2
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.adapter.items.league.ManageMembersItem
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.league.manage.LeagueMembersPresenter2
import com.valravel.mspredictor.presentation.view.league.LeagueMembersView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible

class ManageMembersFragment : BaseRefreshableFragment(), LeagueMembersView {

    lateinit var presenter: LeagueMembersPresenter2

    override fun clearData() {
        resetScrollState()
        requireView().findViewById<ConstraintLayout>(ViewIds.containerEmptyList).gone()
        groupAdapter.u()
    }

    override val refreshEnabled: Boolean = true

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        presenter.loadMoreMembers()
    }

    override fun showLoading() {
        super.showLoading()
        // The empty-state container stays hidden while loading, so it cannot flash before results
        // arrive.
        requireView().findViewById<ConstraintLayout>(ViewIds.containerEmptyList).gone()
    }

    override fun hideLoading() {
        super.hideLoading()
        groupAdapter.M()
    }

    override fun showPaginationLoading() {
        super.showPaginationLoading()
        groupAdapter.O(PaginationItem())
    }

    private val groupAdapter = l()
    private val adapter = d_2<g_2>().apply {
        F(groupAdapter)
    }

    override fun updateMembers(members: List<Member>) {
        // An empty list shows the empty-state container, but the empty list is still passed to
        // groupAdapter below.
        if (members.isEmpty()) requireView().findViewById<ConstraintLayout>(ViewIds.containerEmptyList)
            .visible()
        else
            requireView().findViewById<ConstraintLayout>(ViewIds.containerEmptyList)
                .gone()

        groupAdapter.T(
            members.map {
                ManageMembersItem(it, ::showDeleteDialog, ::promoteMember, ::demoteMember)
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs is read here, so opening this fragment without arguments throws in onCreate. The
        // presenter gets its page before onViewCreated asks it for members.
        presenter.setPage(getArgs().leagueId)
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
        // This runs before super.onViewCreated, so rvItems already has its layout manager and
        // adapter when the base setup runs.
        setupScrollListener()
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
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
        // context is null once the fragment is detached, so no dialog is shown then.
        this@ManageMembersFragment.context?.let { context ->
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.setTitle(R.string.member_delete_dialog_title)
            builder.setMessage(getString(R.string.member_delete_dialog_msg, member.username))
            // Only the positive button kicks the member. The negative button has no listener, so
            // it just closes the dialog.
            builder.setPositiveButton(R.string.dialog_remove) { _: DialogInterface?, _: Int ->
                presenter.kickMember(member)
            }
            builder.setNegativeButton(android.R.string.no, null)
            builder.create().show()
        }
    }

    private fun setupListeners() {
        requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView)
            .setOnSearchListener(
                object : FloatingSearchView.d0 {
                    // Suggestion callbacks are ignored. Only a submitted query reaches the
                    // presenter.
                    override fun b(suggestion: a_2?) {}

                    override fun a(query: String?) {
                        presenter.setSearchQuery(query)
                    }
                },
            )
        // Any menu item click re-submits whatever text is currently in the search field.
        requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView)
            .setOnMenuItemClickListener { item: MenuItem? ->
                val query =
                    requireView().findViewById<FloatingSearchView>(ViewIds.floatingSearchView).query
                presenter.setSearchQuery(query)
            }
        // Only ManageMembersItem clicks open a profile. Clicks on any other item type do nothing.
        adapter.U { item, view ->
            when (item) {
                is ManageMembersItem -> {
                    navigateToMember(item.member.id)
                }
            }
        }
    }

    private fun navigateToMember(memberId: Int) {
        androidx.navigation.fragment.a_2.a(this)
            .s(
                ManageMembersFragmentDirections.actionManageMembersFragmentToProfileFragment(
                    memberId,
                ),
            )
    }


    private fun setupScrollListener() {
        requireView().findViewById<RecyclerView>(ViewIds.rvItems).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.rvItems).adapter = adapter
    }

    /**
     * This is created on first access and throws IllegalStateException if the fragment has no
     * arguments bundle.
     */
    private val navArgs: ManageMembersFragmentArgs by f_2(ManageMembersFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun getArgs() = navArgs
}
