/*
 * Fills a lookup array once, when the class loads, giving five NotificationType constants the case
 * numbers 1 to 5 by their ordinal.
 */
package app.error;

import com.valravel.data.api.notifications.NotificationType;

public final class NotificationTypeMap {

    // Maps each notification type's ordinal to its switch case index
    public static final int[] $SwitchMap$com$motorsport$data$api$notifications$NotificationType = new int[NotificationType.values().length];

    static {
        // Any constant not assigned here keeps 0, since a new int array starts zeroed; indexing by
        // ordinal keeps the numbers independent of the enum's declaration order.
        $SwitchMap$com$motorsport$data$api$notifications$NotificationType[NotificationType.DEFAULT.ordinal()] = 1;
        $SwitchMap$com$motorsport$data$api$notifications$NotificationType[NotificationType.REPLY.ordinal()] = 2;
        $SwitchMap$com$motorsport$data$api$notifications$NotificationType[NotificationType.RACE.ordinal()] = 3;
        $SwitchMap$com$motorsport$data$api$notifications$NotificationType[NotificationType.PREDICTION.ordinal()] = 4;
        $SwitchMap$com$motorsport$data$api$notifications$NotificationType[NotificationType.LEAGUE_INVITE.ordinal()] = 5;
    }
}
