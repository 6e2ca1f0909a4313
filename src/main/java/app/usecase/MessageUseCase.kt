/*
 * Sends a text reply through NotificationsApi with an optional conversation and receiver.
 */
package app.usecase

import app.api.NotificationsApi
import io.reactivex.Completable

class MessageUseCase(private val repository: NotificationsApi) {

    /**
     * Both ids default to null, so a caller can pass either one alone.
     */
    fun sendMessage(message: String, conversationId: String? = null,
                    receiverId: String? = null): Completable {

        return repository.sendReply(message, conversationId, receiverId)
    }
}
