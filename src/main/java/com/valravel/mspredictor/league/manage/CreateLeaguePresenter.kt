/*
 * Collects a league form in a LeagueFormState as the view reports each field, and createLeague
 * sends it to the league interactor. The launch button is enabled only while the name is
 * non-blank. If an image was set, it is uploaded first and its returned id goes into the creation
 * call. Errors go to the shared handler first and then become per-field messages.
 */
package com.valravel.mspredictor.league.manage

import app.media.applySingleSchedulers
import app.usecase.ImageUseCase
import app.league.interactor.LeagueInteractor
import org.koin.core.inject
import com.valravel.data.api.utils.validation.ValidationErrorParser
import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.leagues.LeagueType
import com.valravel.mspredictor.presentation.view.league.LeagueView
import com.valravel.mspredictor.league.state.LeagueFormState
import com.valravel.mspredictor.presenter.base.BasePresenter

class CreateLeaguePresenter : BasePresenter<LeagueView>() {

    private val leagueUseCase: LeagueInteractor by inject<LeagueInteractor>()
    private val imageUseCase: ImageUseCase by inject<ImageUseCase>()
    private val formState = LeagueFormState()

    /**
     * Only the first validation message for "name" and for "description" is shown. A missing field
     * or an error the parser cannot read shows nothing.
     */
    private fun showValidationErrors(throwable: Throwable) {
        val error = ValidationErrorParser.parse(throwable)
        error?.errors?.get("name")?.first()?.let {
            getViewState().showUsernameError(it.message)
        }
        error?.errors?.get("description")?.first()?.let { getViewState().showDescriptionError(it.message) }
    }

    fun setName(name: String) {
        formState.name = name
        // For example, "  " leaves the button disabled, while "Cup" enables it.
        getViewState().setLaunchButtonEnabled(hasName())
    }

    fun setDescription(description: String) {
        formState.description = description
    }

    fun setImageUrl(url: String) {
        formState.imageUri = url
        getViewState().updateAvatar(url)
        getViewState().setLaunchButtonEnabled(hasName())
    }

    fun setLeagueType(leagueType: LeagueType) {
        formState.type = leagueType
    }

    private fun hasName() = formState.name.isNotBlank()

    fun createLeague() {
        addDisposable {
            getViewState().showProgressDialog()

            // With no image, the league is created with a null image id. Otherwise the upload must
            // finish so its id can be passed on, and a failed upload skips the creation call.
            val uploadSingle = if (formState.imageUri == null)
                leagueUseCase.createLeague(formState.name, null, formState.description, formState.type)
            else
                imageUseCase.uploadImage(formState.imageUri!!)
                        .flatMap { t ->
                            leagueUseCase.createLeague(formState.name, t.id, formState.description, formState.type)
                        }


            uploadSingle
                    .applySingleSchedulers()
                    .subscribeWith(object : SingleViewObserver<League>(getViewState()) {
                        override fun onSuccess(league: League) {
                            getViewState().hideProgressDialog()
                            getViewState().onLeagueCreated(league)
                        }

                        override fun onError(e: Throwable) {
                            // super runs the generic error handling before the field messages are
                            // shown.
                            super.onError(e)
                            showValidationErrors(e)
                            getViewState().hideProgressDialog()
                        }
                    })
        }
    }
}
