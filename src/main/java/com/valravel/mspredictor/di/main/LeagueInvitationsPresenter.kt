/*
 * Shows league invitations a page at a time and lets the user accept one, keeping LeagueState's
 * leagues and viewModels lists in step. Fetched pages are deduplicated into both lists, and the
 * grid is redrawn from viewModels after each change. Accepting swaps the row for a LOADING copy,
 * then for a DONE or WAIT copy when the request ends, finding rows by equality each time.
 */
package com.valravel.mspredictor.di.main

import com.valravel.domain.model.leagues.InvitationList
import com.valravel.mspredictor.league.state.InvitationStateModel
import com.valravel.mspredictor.league.state.LoadState
import com.valravel.mspredictor.state.LeagueState
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.home.InvitationsView
import app.media.applyCompletableSchedulers
import app.media.applySingleSchedulers
import app.usecase.InvitationUseCase
import org.koin.core.inject

class LeagueInvitationsPresenter : BasePresenter<InvitationsView>() {
    private val useCase by inject<InvitationUseCase>()
    private val state = LeagueState()

    fun loadIfEmpty() {
        // A non-null pageInfo means a page has already arrived, so the call then does nothing.
        if (state.pageInfo != null) return

        viewState.showLoading()
        fetchInvitations()
    }

    fun refresh() {
        // Fetches the next page rather than starting over, and only while LeagueState reports more
        // to load.
        if (state.canLoadMore()) {
            viewState.showPaginationLoading()
            fetchInvitations()
        }
    }

    fun acceptInvitation(viewModel: InvitationStateModel) {
        val index = state.viewModels.indexOf(viewModel)
        // An invitation no longer in the list is ignored, and no request is sent.
        if (index == -1) return
        val loading = viewModel.copy(state = LoadState.LOADING)
        replaceInvitation(index, loading)
        viewState.updateInvitationsGrid(state.viewModels)

        addDisposable {
            useCase.acceptInvitation(viewModel.invitation)
                .applyCompletableSchedulers()
                .subscribeWith(object : BasePresenter.DisposableViewObserver(viewState) {
                    override fun onComplete() {
                        // The loading row is looked up again here; replaceInvitation ignores the -1
                        // of a row no longer in the list.
                        replaceInvitation(state.viewModels.indexOf(loading), viewModel.copy(state = LoadState.DONE))
                        viewState.updateInvitationsGrid(state.viewModels)
                    }

                    override fun onError(e: Throwable) {
                        // On failure the row returns to WAIT instead of staying in LOADING.
                        replaceInvitation(state.viewModels.indexOf(loading), viewModel.copy(state = LoadState.WAIT))
                        viewState.updateInvitationsGrid(state.viewModels)
                        reportLoadError(e)
                    }
                })
        }
    }

    fun reset() {
        state.clear()
        // This refetches only if state.clear() leaves pageInfo null, because that is what
        // loadIfEmpty checks.
        loadIfEmpty()
    }

    private fun fetchInvitations() = addDisposable {
        useCase.getInvitations(state.nextPageNumber).applySingleSchedulers()
            .subscribeWith(object : BasePresenter.SingleViewObserver<InvitationList>(viewState) {
                override fun onSuccess(invitationsList: InvitationList) {
                    addInvitations(invitationsList)
                    viewState.updateInvitationsGrid(state.viewModels)
                    viewState.hidePaginationLoading()
                    viewState.hideLoading()
                }
            })
    }

    private fun addInvitations(invitationsList: InvitationList) {
        // Invitations already held are dropped. If leagues holds A and the page brings A and B,
        // only B is added, with one new view model.
        val list = invitationsList.items.filter { it !in state.leagues }
        state.leagues.addAll(list)
        state.viewModels.addAll(list.map(::InvitationStateModel))
        state.pageInfo = invitationsList
    }

    private fun reportLoadError(throwable: Throwable) {
    }

    /**
     * Replaces by removing and then inserting at the same index. An index outside the list, such
     * as a -1 from indexOf, makes removeAt throw, and the swap is skipped with the list unchanged.
     */
    private fun replaceInvitation(index: Int, model: InvitationStateModel) = try {
        state.viewModels.removeAt(index)
        state.viewModels.add(index, model)
    } catch (e: IndexOutOfBoundsException) {
        // do nothing
    }
}
