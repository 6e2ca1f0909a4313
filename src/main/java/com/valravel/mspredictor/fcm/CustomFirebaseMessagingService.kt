/*
 * Receives push messages and turns each one that has both a title and a body into a system
 * notification. The data map's "type" entry picks a NotificationType, whose description serves as
 * the channel id and whose id serves as both the notification id and the PendingIntent request
 * code. The "data" entry, if present, is parsed into a Notification that rides as an extra in the
 * intent opening SplashScreenActivity. On Android O and later the channel is created before
 * posting, and token refreshes are only logged.
 */
package com.valravel.mspredictor.fcm

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.error.NotificationParser
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valravel.data.api.notifications.Notification
import com.valravel.data.api.notifications.NotificationType
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.activity.SplashScreenActivity
import org.koin.core.KoinComponent
import timber.log.Timber

class CustomFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let {
            // The bare return leaves onMessageReceived itself, so a message missing either text
            // shows nothing.
            val body = it.body ?: return
            val title = it.title ?: return
            if (it.title == null || it.body == null) {
                return@let
            }

            val data = remoteMessage.data
            val channelType = NotificationType.fromKey(data["type"])
            // Without a "data" entry the payload stays null and the intent carries a null extra.
            val notification = data["data"]?.let { input -> NotificationParser.parse(channelType, input) }
            // Posted on the channel that matches the message type.
            showNotification(title, body, channelType, createContentIntent(notification, channelType))
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")
    }

    private fun createContentIntent(notificationData: Notification?, type: NotificationType): PendingIntent {
        val intent = Intent(this, SplashScreenActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("com.valravel.predictor.ui.activity.extra.notification_data", notificationData)

        // The request code is the type's id, so with FLAG_UPDATE_CURRENT each type keeps one
        // PendingIntent, which opens with that type's latest extras.
        return PendingIntent.getActivity(this, type.id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun showNotification(title: String, message: String, channelInfo: NotificationType, intent: PendingIntent?) {
        val manager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The type's description is used as the channel id, and createNotificationChannel also
        // uses it as the visible channel name.
        val builder = NotificationCompat.Builder(this, channelInfo.description)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = createNotificationChannel(channelInfo.description)
            builder.setChannelId(channelInfo.description)
            // NotificationManager accepts repeated creation of the same channel id on every
            // message; an existing channel keeps the importance the user set.
            manager.createNotificationChannel(chan)
        }

        builder.setSmallIcon(R.drawable.ic_notification)
        builder.color = ContextCompat.getColor(this.applicationContext, R.color.colorElectricRed)

        if (intent != null) {
            builder.setContentIntent(intent)
        }

        // Reusing the type's id means a new message of the same type replaces the one already
        // shown instead of stacking beside it.
        manager.notify(channelInfo.id, builder.build())
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String): NotificationChannel {
        val channel =
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.enableVibration(true)
        return channel
    }

    companion object
}
