/*
 * Loads a user's profile through ProfileInteractor, shows it on HomeView and keeps the last result
 * in userInfo. The navigation handlers all read userInfo, so before the first successful load they
 * do nothing and return null. Both loadOrReload and refresh go through loadUserInfo, whose
 * subscription is kept in the presenter's disposables.
 */
package com.valravel.mspredictor.di.main

import com.valravel.domain.model.races.Race
import com.valravel.domain.model.users.UserProfileInfo
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.home.HomeView
import app.media.applySingleSchedulers
import app.usecase.ProfileInteractor
import org.koin.core.inject

class UserInfoPresenter : BasePresenter<HomeView>() {
    private var userInfo: UserProfileInfo? = null
    private val useCase by inject<ProfileInteractor>()
    fun onPositionSelected(position: Int) = userInfo?.let {
        viewState.navigateToSeriesLeaderboard(it.user, position)
    }

    fun showUserInfo() = userInfo?.let {
        viewState.navigateToAchievements(it.user)
    }

    fun loadOrReload(userId: Int?) {
        // The loading indicator appears only while no profile is held yet, so a reload keeps the
        // current profile on screen. refresh shows it every time.
        if (userInfo == null) {
            viewState.showLoading()
        }

        loadUserInfo(userId)
    }

    private fun loadUserInfo(userId: Int?) {
        // VISIBLE_PREDICTIONS (3) and VISIBLE_DETAILS (6) are passed to the use case, together
        // with the nullable userId unchanged.
        useCase.getProfileForUser(userId, VISIBLE_PREDICTIONS, VISIBLE_DETAILS)
                .applySingleSchedulers()
                .subscribeWith(object : BasePresenter.SingleViewObserver<UserProfileInfo>(viewState) {
                    override fun onSuccess(profileInfo: UserProfileInfo) {
                        userInfo = profileInfo
                        viewState.showUserInfo(profileInfo)
                        viewState.hideLoading()
                    }
                })
                .also { getDisposables().add(it) }
    }

    fun onRaceSelected(race: Race) = userInfo?.let {
        viewState.openRacePrediction(it.user, race)
    }

    fun onDetailsClicked() = userInfo?.let { viewState.navigateToLastResults(it.user) }

    fun refresh(userId: Int?) {
        viewState.showLoading()
        loadUserInfo(userId)
    }

    companion object {
        const val VISIBLE_PREDICTIONS = 3
        const val VISIBLE_DETAILS = 6
    }
}
