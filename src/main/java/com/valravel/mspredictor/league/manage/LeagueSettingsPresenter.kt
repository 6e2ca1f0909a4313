/*
 * Edits an existing league's settings. bindLeague seeds the form from a league, and the change
 * handlers update the form and invalidate the options menu. saveLeague uploads a picked image, if
 * there is one, before sending the update. On success the bound league and the form take the
 * server's values, so hasChanges turns false. Resetting the invitation link and deleting the
 * league are separate one-shot calls. Only name and description validation errors reach the view
 * as field errors.
 */
package com.valravel.mspredictor.league.manage

import android.net.Uri
import app.media.applyCompletableSchedulers
import app.media.applySingleSchedulers
import app.usecase.ImageUseCase
import app.league.interactor.LeagueInteractor
import com.valravel.data.api.utils.validation.ValidationError
import com.valravel.data.api.utils.validation.ValidationErrorParser
import com.valravel.domain.model.leagues.League
import com.valravel.mspredictor.presentation.view.league.LeagueInvitationView
import com.valravel.mspredictor.league.state.LeagueFormState
import com.valravel.mspredictor.presenter.base.BasePresenter
import io.reactivex.Single
import org.koin.core.inject

class LeagueSettingsPresenter : BasePresenter<LeagueInvitationView>() {
  private var league: League? = null
  private val editState = LeagueFormState()

  private val useCase: LeagueInteractor by inject()

  private val repository: ImageUseCase by inject()

  /**
   * hasChanges, saveLeague and resetInvitationLink return false, null or early until a league with
   * an id is bound. The picked image is not reset here.
   */
  fun bindLeague(league: League) {
    this.league = league
    editState.description = league.description
    editState.name = league.name
    editState.type = league.type
  }

  // True when a league is bound and the form differs from it or a new image was picked.
  fun hasChanges(): Boolean {
    // The type is not compared, so changing only the type reports no changes. For example, a bound
    // name "A" with a form name "B" gives true, while an equal name and description with a null
    // imageUri gives false.
    return league?.let {
      !(it.name == editState.name &&
          it.description == editState.description &&
          editState.imageUri.isNullOrBlank())
    } ?: false
  }

  fun onDescriptionChanged(description: String) {
    editState.description = description
    viewState.invalidateOptionMenu()
  }

  fun onNameChanged(name: String) {
    editState.name = name
    viewState.invalidateOptionMenu()
  }

  private fun handleError(error: ValidationError) {
    // Only name and description errors reach the view, one message each; other fields show
    // nothing here.
    error.errors["name"]?.let { errors ->
      viewState.showUsernameError(errors.first().message)
    }
    error.errors["description"]?.let { errors ->
      viewState.showDescriptionError(errors.first().message)
    }
  }

  /**
   * Without a bound league id, this returns null and starts no request.
   */
  fun resetInvitationLink(): Unit? = league?.id?.let { leagueId ->
    addDisposable {
      val observer = object : DisposableViewObserver(viewState) {
        override fun onError(e: Throwable) {
          super.onError(e)
          viewState.refreshInvitationLeagueError()
        }

        override fun onComplete() {
          viewState.invitationRefreshed()
        }
      }
      useCase.resetInvitationLink(leagueId)
          .applyCompletableSchedulers()
          .subscribeWith(observer)
      observer
    }
  }

  fun saveLeague() {
    val leagueId = league?.id ?: return

    addDisposable {
      viewState.showUploadProgress()

      // With no picked image, the update gets -1 as the image id. Otherwise the upload's id is
      // passed into updateLeague, so the update waits for the upload to finish.
      val imageId = editState.imageUri?.let {
        repository.uploadImage(it).map { image -> image.id }
      } ?: Single.just(-1)

      val single = imageId.flatMap { id ->
        useCase.updateLeague(
            leagueId,
            editState.name,
            id,
            editState.description,
            editState.type)
      }

      val observer = object : SingleViewObserver<League>(viewState) {
        override fun onSuccess(results: League) {
          // The server's league becomes the new baseline for hasChanges. Copying the name and
          // description back and clearing imageUri make it report no changes, although the type is
          // not copied back.
          this@LeagueSettingsPresenter.league = results

          editState.name = results.name
          editState.description = results.description
          editState.imageUri = null
          viewState.invalidateOptionMenu()
          viewState.hideUploadProgress()
        }

        override fun onError(e: Throwable) {
          // The base onError handles errors that are not field validation errors. The error body
          // can be read only once, so it is parsed here alone.
          val validation = ValidationErrorParser.parse(e)
          if (validation == null) super.onError(e) else handleError(validation)
          viewState.hideUploadProgress()
        }
      }
      single.applySingleSchedulers().subscribeWith(observer)
      observer
    }
  }

  fun onImageChanged(uri: Uri?) {
    editState.imageUri = uri?.toString()
    viewState.updateAvatar(editState.imageUri)
    viewState.invalidateOptionMenu()
  }

  /**
   * This uses the passed id, not the bound league. The view navigates up only after the call
   * completes.
   */
  fun deleteLeague(leagueId: Int) {
    addDisposable {
      val observer = object : DisposableViewObserver(viewState) {
        override fun onComplete() {
          viewState.navigateUp()
        }
      }

      useCase.deleteLeague(leagueId)
          .applyCompletableSchedulers()
          .subscribeWith(observer)
      observer
    }
  }
}
