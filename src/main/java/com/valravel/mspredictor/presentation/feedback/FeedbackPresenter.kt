/*
 * Sends a feedback message and drives a CloseableView: showData first, then close on success or
 * showEmpty on error.
 */
package com.valravel.mspredictor.presentation.feedback

import com.valravel.mspredictor.view.closeable.CloseableView
import app.media.applyCompletableSchedulers
import app.usecase.MessageUseCase
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.lang.ref.WeakReference

class FeedbackPresenter(view: CloseableView) : KoinComponent {

    private val feedbackUseCase: MessageUseCase by inject()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Held weakly so a pending send does not keep the view alive; each callback skips the call
     * once the view has been collected.
     */
    private val view = WeakReference(view)

    /**
     * clear disposes pending sends but leaves the container usable for later sendMessage calls.
     */
    fun dispose() = disposables.clear()

    fun sendMessage(message: String) {
        view.get()?.showData()
        disposables.add(feedbackUseCase.sendMessage(message)
                .applyCompletableSchedulers()
                .subscribe({
                    view.get()?.close()
                }, {
                    view.get()?.showEmpty()
                })
        )
    }
}
