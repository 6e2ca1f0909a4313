/*
 * Drives the league members screen by paging the league leaderboard into membersState.items,
 * applying promote, demote and kick results to that list, and pushing the list to the view after
 * each change. Each request runs inside addDisposable with a view-bound observer. Call setLeagueId
 * before any load, because every request uses mLeagueId, which starts at -1. reload and
 * setSearchQuery clear the state and fetch again, while loadMoreMembers appends a further page.
 */
package com.valravel.mspredictor.league.manage

import app.media.applyCompletableSchedulers
import app.media.applySingleSchedulers
import app.league.interactor.LeagueInteractor
import com.valravel.domain.model.leagues.Member
import com.valravel.domain.model.leagues.MembersList
import com.valravel.mspredictor.presentation.view.league.LeagueMembersView
import com.valravel.mspredictor.league.state.LeagueStandingsState
import com.valravel.mspredictor.presenter.base.BasePresenter
import org.koin.core.inject

class LeagueMembersPresenter2 : BasePresenter<LeagueMembersView>() {
  private val useCase: LeagueInteractor by inject()

  /**
   * Every result handler changes items in place and then hands that same list to the view.
   */
  private val membersState = LeagueStandingsState()

  private var mLeagueId: Int = -1
  private var query: String = ""

  /**
   * Both promoteMember and demoteMember use this, so the member returned by the server replaces
   * the old entry by id and keeps its rank.
   */
  private fun createMemberObserver(): SingleViewObserver<Member> {
    return object : SingleViewObserver<Member>(viewState) {
      override fun onSuccess(results: Member) {
        replaceMemberInList(results)
        viewState.updateMembers(membersState.items)
      }

      override fun onError(e: Throwable) {
        // Failures are ignored here.
      }
    }
  }

  private fun loadMembers() {
    addDisposable {
      // The second argument is membersState.leagueId plus one. Results are appended rather than
      // replacing the list, so reload must clear the state first or rows would repeat.
      val single = useCase.fetchLeagueLeaderboard(
          mLeagueId,
          membersState.leagueId + 1,
          PAGE_SIZE,
          query)
          .applySingleSchedulers()

      val observer = object : SingleViewObserver<MembersList>(viewState) {
        override fun onSuccess(results: MembersList) {
          membersState.standings = results
          membersState.items.addAll(results.items)
          viewState.updateMembers(membersState.items)
          viewState.hideLoading()
          viewState.hidePaginationLoading()
        }
      }
      single.subscribeWith(observer)
      // The block returns the observer so that addDisposable receives it.
      observer
    }
  }

  private fun replaceMemberInList(member: Member) {
    // A member no longer in the list is skipped; replacing it at the same index keeps its position
    // in the standings.
    val index = membersState.items.indexOfFirst {
      it.id == member.id
    }
    if (index < 0) return
    membersState.items.removeAt(index)
    membersState.items.add(index, member)
  }

  fun demoteMember(member: Member) {
    addDisposable {
      val single = useCase.demoteMember(mLeagueId, member.id)
          .applySingleSchedulers()

      val observer = createMemberObserver()
      single.subscribeWith(observer)
      observer
    }
  }

  fun setLeagueId(leagueId: Int) {
    this.mLeagueId = leagueId
  }

  fun refreshMembers() {
    // This loads only while standings is still null, before the first success. After that it does
    // nothing.
    if (membersState.standings == null) {
      viewState.showLoading()
      loadMembers()
    }
  }

  fun kickMember(member: Member) {
    addDisposable {
      val observer = object : DisposableViewObserver(viewState) {
        override fun onComplete() {
          // The entry is removed by Member equality, not by the id match that replaceMemberInList
          // uses.
          membersState.items.remove(member)
          viewState.updateMembers(membersState.items)
        }
      }
      useCase.kickMember(mLeagueId, member.id)
          .applyCompletableSchedulers()
          .subscribeWith(observer)
      observer
    }
  }

  fun loadMoreMembers() {
    if (membersState.hasMoreToLoad()) {
      viewState.showPaginationLoading()
      loadMembers()
    }
  }

  fun promoteMember(member: Member) {
    addDisposable {
      val single = useCase.promoteMember(mLeagueId, member.id)
          .applySingleSchedulers()
      val observer = createMemberObserver()
      single.subscribeWith(observer)
      observer
    }
  }

  fun reload() {
    viewState.showLoading()
    membersState.clear()
    loadMembers()
  }

  fun setSearchQuery(s: String?) {
    // A null query becomes an empty one, and any new query clears the list and fetches again.
    query = s ?: ""
    reload()
  }

  private companion object {
    private const val PAGE_SIZE = 25
  }
}
