/*
 * Sends feedback messages and keeps a launch counter in Hawk behind the unread-count interface.
 * The counter is read or written only when the returned Single or Completable is subscribed.
 */
package app.data.remote

import app.api.NotificationsApi
import com.orhanobut.hawk.Hawk
import com.valravel.data.api.request.FeedbackRequest
import com.valravel.data.api.service.ApiService
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

class FeedbackRepositoryImpl(private val api: ApiService) : NotificationsApi {

    override fun sendReply(message: String, name: String?, email: String?): Completable {
        val feedbackRequest = FeedbackRequest(message, name, email)

        return api.sendFeedback(feedbackRequest)
    }

    private companion object {
        private const val LAUNCH_COUNT = "com.valravel.launch_count"

        private object LaunchCountReader : Callable<Int> {
            /**
             * Falls back to 1 when no count has been stored yet.
             */
            override fun call(): Int = Hawk.get(LAUNCH_COUNT, 1)
        }
    }

    override fun getUnreadCount(): Single<Int> {
        return Single.fromCallable(LaunchCountReader)
    }

    override fun markAsRead(count: Int): Completable {
        return Completable.fromAction {
            // Overwrites the stored count with the given value rather than adding to it.
            Hawk.put(LAUNCH_COUNT, count)
        }
    }

}
