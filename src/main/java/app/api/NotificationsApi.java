/*
 * Declares notification calls: an unread count, a reply with a string league id, and marking one
 * notification read.
 */
package app.api;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface NotificationsApi
{
   Single<Integer> getUnreadCount();

   Completable sendReply(final String leagueId, final String message, final String replyId);

   Completable markAsRead(final int notificationId);
}
