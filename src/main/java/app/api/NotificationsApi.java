package app.api;

import d.a.b_2;
import d.a.u;

public interface NotificationsApi
{
   u<Integer> getUnreadCount();

   /**
    * All three arguments are Strings, so a swapped order still compiles.
    */
   b_2 sendReply(final String leagueId, final String message, final String replyId);

   b_2 markAsRead(final int notificationId);
}
