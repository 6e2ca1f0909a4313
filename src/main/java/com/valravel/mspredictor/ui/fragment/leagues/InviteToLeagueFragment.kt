/*
 * Shows a searchable, paged list of users for one league and lets each be invited. The presenter
 * gets the league id in onCreate and starts the first load in onViewCreated. Search input, paging
 * and refresh from the base class are all passed on to the presenter. The presenter calls back
 * through the LeagueUsersView methods, which update one Section inside a GroupAdapter. Tapping a
 * user row navigates away with that user's id.
 */
package com.valravel.mspredictor.ui.fragment.leagues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.valravel.mspredictor.R
import com.valravel.mspredictor.league.items.InviteUserItem
import com.valravel.mspredictor.ui.item.state.PaginationItem
import com.valravel.mspredictor.league.state.InviteToLeagueStateModel
import com.valravel.mspredictor.league.manage.InvitePresenter
import com.valravel.mspredictor.presentation.view.league.LeagueUsersView
import com.valravel.mspredictor.ui.fragment.base.BaseRefreshableFragment
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.fragment_invite_members.*

class InviteToLeagueFragment: BaseRefreshableFragment(), LeagueUsersView {

    // The pagination spinner is added as the section's footer, so it always sits after the last
    // user row; hidePaginationLoading removes it again.
    override fun showPaginationLoading() {
        super.showPaginationLoading()
        itemAdapter.setFooter(PaginationItem())
    }

    override fun hidePaginationLoading() {
        super.hidePaginationLoading()
        itemAdapter.removeFooter()
    }

    private val refreshEnabled: Boolean
        get() = true


    // itemAdapter holds the user rows and the footer, and fastAdapter wraps it as the
    // RecyclerView's adapter, so row and footer changes go through this one Section.
    private val itemAdapter = Section()
    private val fastAdapter = GroupAdapter<GroupieViewHolder>().apply { add(itemAdapter) }

    // This has to be assigned before onCreate runs, since onCreate uses it at once; an unassigned
    // lateinit throws UninitializedPropertyAccessException.
    lateinit var presenter: InvitePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The league id from the navigation arguments is set here, before onViewCreated calls
        // loadInitialUsers.
        presenter.setLeagueId(id = navArgs.leagueId)
    }

    private val navArgs by navArgs<InviteToLeagueFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_invite_members, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading() {
        super.showLoading()
        containerEmptyList.gone()
    }

    // The empty-list placeholder shows only when the presenter sends zero items. Section.update
    // diffs the new rows against the current ones, and each row's invite callback goes to
    // presenter.inviteUser.
    override fun updateUsers(items: List<InviteToLeagueStateModel>) {
        if (items.isEmpty()) {
            containerEmptyList.visible()
        } else {
            containerEmptyList.gone()
        }
        itemAdapter.update(items.map { model ->
            InviteUserItem(model) { user ->
                presenter.inviteUser(user)
            }
        })
    }

    // The base class's scroll tracking is reset along with the rows, and the placeholder is hidden
    // until the next updateUsers call.
    override fun clearData() {
        resetScrollState()
        containerEmptyList.gone()
        itemAdapter.clear()
    }

    override fun showInviteError(msg: String) {
        // The toast always shows the fixed R.string.error_unknown text, and msg is not shown.
        Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
    }

    // refreshEnabled always returns true, so pagination is always on.
    override fun hasPagination(): Boolean {
        return refreshEnabled
    }


    private fun setupScrollListener() {
        rvItems.adapter = fastAdapter
        rvItems.layoutManager = LinearLayoutManager(context)
    }

    // The RecyclerView gets its adapter and layout manager before the base class's onViewCreated
    // runs. The first load is started only after the listeners are set up.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupScrollListener()
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        presenter.loadInitialUsers()
    }


    // page and pageSize are ignored, because loadNextPage takes no arguments.
    override fun onLoadMore(page: Int, pageSize: Int) {
        presenter.loadNextPage()
    }

    override fun refreshData() {
        presenter.reloadUsers()
    }

    private fun navigateToLeague(leagueId: Int) {
        findNavController().navigate(
            InviteToLeagueFragmentDirections.actionInviteToLeagueFragmentToProfileFragment(
                leagueId
            )
        )
    }


    private fun setupListeners() {
        floatingSearchView.setOnSearchListener(object :
            FloatingSearchView.OnSearchListener {
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {}
            override fun onSearchAction(currentQuery: String?) {
                // A null query is sent as an empty string.
                presenter.setSearchQuery(query = currentQuery ?: "")
            }
        })
        floatingSearchView.setOnMenuItemClickListener(object :
            FloatingSearchView.OnMenuItemClickListener {
            override fun onActionMenuItemSelected(item: MenuItem?) {
                // A menu tap sends the search bar's current text again as the query.
                presenter.setSearchQuery(query = floatingSearchView.query)
            }
        })

        fastAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(item: Item<GroupieViewHolder>, view: View) {
                // Only InviteUserItem rows react to taps. Other items, such as the pagination
                // footer, fall into the empty else branch.
                when (item) {
                    is InviteUserItem -> {
                        navigateToLeague(item.model.user.id)
                    }
                    else -> {
                    }
                }
            }
        })

    }
}
