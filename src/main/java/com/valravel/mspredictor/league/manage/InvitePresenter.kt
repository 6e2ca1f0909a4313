/*
 * Pages through the users who can be invited to one league, optionally filtered by a search query,
 * and tracks an invite state for each row. setLeagueId must be called before loading, because
 * every request uses leagueId, which starts at -1. Fetched users are appended to the entries and
 * matching rows of the shared SeasonState, skipping users already present. Each change is pushed
 * to the view as the full row list. Inviting marks a row LOADING, then DONE on success or back to
 * WAIT on failure.
 */
package com.valravel.mspredictor.league.manage

import app.media.applyCompletableSchedulers
import app.media.applySingleSchedulers
import app.league.interactor.LeagueInteractor
import org.koin.core.inject
import com.valravel.data.api.utils.validation.ValidationErrorParser
import com.valravel.domain.model.users.User
import com.valravel.domain.model.users.UsersList
import com.valravel.mspredictor.presentation.view.league.LeagueUsersView
import com.valravel.mspredictor.league.state.InviteToLeagueStateModel
import com.valravel.mspredictor.league.state.LoadState
import com.valravel.mspredictor.league.state.SeasonState
import com.valravel.mspredictor.presenter.base.BasePresenter

class InvitePresenter : BasePresenter<LeagueUsersView>() {

    private var searchQuery: String? = null
    private val useCase: LeagueInteractor by inject<LeagueInteractor>()
    private val invitesState = SeasonState()
    private var leagueId: Int = -1

    private companion object {
        private const val USERS_ERR = "users"
    }

    private fun loadUsers() {
        addDisposable {
            // Asks for 25 users per call; the page argument is derived from the state's seasonId.
            useCase.fetchInvitableUsers(leagueId, invitesState.seasonId + 1, 25, searchQuery)
                    .applySingleSchedulers()
                    .subscribeWith(object : SingleViewObserver<UsersList>(getViewState()) {

                        override fun onSuccess(result: UsersList) {
                            addUsers(result)

                            getViewState().updateUsers(invitesState.rows)
                            getViewState().hideLoading()
                            getViewState().hidePaginationLoading()
                        }
                    })
        }
    }

    private fun showInviteError(error: Throwable) {
        val errorString = (ValidationErrorParser.parse(error)?.errors?.get(USERS_ERR)?.firstOrNull())?.message
        if (errorString != null) {
            getViewState().showInviteError(errorString)
        }
    }

    /**
     * An index of -1, from a row no longer in the list, makes removeAt throw, and the catch turns
     * the replace into a no-op.
     */
    private fun replaceInvite(index: Int, model: InviteToLeagueStateModel) {
        try {
            invitesState.rows.removeAt(index)
            invitesState.rows.add(index, model)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    private fun addUsers(users: UsersList) {
        val usersToAdd = arrayListOf<User>()
        users.items.forEach {
            // Duplicates are found with the users' equals. A page that overlaps earlier results
            // therefore adds no repeated rows and keeps rows aligned with entries.
            if (!invitesState.entries.contains(it)) {
                usersToAdd.add(it)
            }
        }
        invitesState.entries.addAll(usersToAdd)
        invitesState.rows.addAll(usersToAdd.map { InviteToLeagueStateModel(it) })
        invitesState.season = users
    }

    fun setLeagueId(id: Int) {
        leagueId = id
    }

    fun loadInitialUsers() {
        // The first successful load sets season, so later calls do nothing until the state is
        // cleared.
        if (invitesState.season != null) return
        getViewState().showLoading()
        loadUsers()
    }

    fun loadNextPage() {
        if (!invitesState.hasMoreToLoad()) return
        getViewState().showPaginationLoading()
        loadUsers()
    }

    fun inviteUser(model: InviteToLeagueStateModel) {
        // indexOf compares the whole model, so a copy whose state differs from the stored row is
        // ignored.
        val index = invitesState.rows.indexOf(model)
        if (index == -1) {
            return
        }
        replaceInvite(index, model.copy(state = LoadState.LOADING))
        getViewState().updateUsers(invitesState.rows)

        addDisposable {
            useCase.updateMemberRole(leagueId, model.user.id)
                    .applyCompletableSchedulers()
                    .subscribeWith(object : DisposableViewObserver(getViewState()) {
                        override fun onComplete() {
                            // The row was replaced with a LOADING copy, so it is found again by
                            // user id. If a reload removed it, the index is -1 and nothing
                            // changes.
                            replaceInvite(invitesState.rows.indexOfFirst { it.user.id == model.user.id }, model.copy(state = LoadState.DONE))

                            getViewState().updateUsers(invitesState.rows)
                        }

                        override fun onError(e: Throwable) {
                            // A failed invite puts the row back to WAIT so it can be tried again,
                            // and any "users" validation message is shown.
                            replaceInvite(invitesState.rows.indexOfFirst { it.user.id == model.user.id }, model.copy(state = LoadState.WAIT))

                            getViewState().updateUsers(invitesState.rows)
                            showInviteError(e)
                        }
                    })
        }
    }

    fun reloadUsers() {
        invitesState.clear()
        loadInitialUsers()
    }

    fun setSearchQuery(query: String) {
        searchQuery = query
        reloadUsers()
    }
}
