package app.usecase

import app.api.NotificationsApi
import d.a.b_2

class MessageUseCase(private val repository: NotificationsApi) {

    /**
     * conversationId and receiverId default to null and are passed on unchanged.
     */
    fun sendMessage(message: String, conversationId: String? = null,
                    receiverId: String? = null): b_2 {

        return repository.sendReply(message, conversationId, receiverId)
    }
}
