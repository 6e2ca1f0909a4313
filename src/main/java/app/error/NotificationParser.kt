/*
 * Decodes a notification payload string into the Notification subtype that matches its type, using
 * a Moshi adapter built for that class.
 */
package app.error

import com.valravel.data.api.notifications.LeagueInviteNotification
import com.valravel.data.api.notifications.Notification
import com.valravel.data.api.notifications.NotificationType
import com.valravel.data.api.notifications.PredictionNotification
import com.valravel.data.api.notifications.RaceNotification
import com.valravel.data.api.notifications.ReplyNotification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

object NotificationParser {

    fun parse(notificationType: NotificationType, data: String): Notification? {
        // A fresh Moshi instance is built on every call, and DEFAULT returns null at once without
        // reading the data.
        val adapter: JsonAdapter<out Notification?> = when (notificationType) {
            NotificationType.LEAGUE_INVITE -> Moshi.Builder().build()
                .adapter(LeagueInviteNotification::class.java)
            NotificationType.PREDICTION -> Moshi.Builder().build()
                .adapter(PredictionNotification::class.java)
            NotificationType.RACE -> Moshi.Builder().build()
                .adapter(RaceNotification::class.java)
            NotificationType.REPLY -> Moshi.Builder().build()
                .adapter(ReplyNotification::class.java)
            NotificationType.DEFAULT -> return null
        }

        // Malformed JSON raises an IOException subtype in Moshi and yields null, and a JSON null
        // literal also yields null; data mismatches (JsonDataException) are not caught and
        // propagate.
        return try {
            adapter.fromJson(data)
        } catch (e: IOException) {
            null
        }
    }

}
