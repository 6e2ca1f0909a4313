/*
 * Contract for a screen that lists series items and shows push notification states, on top of the
 * error and login calls inherited from ErrorView.
 */
package com.valravel.mspredictor.e.c.notifications;

import com.valravel.domain.model.series.SeriesItem;
import com.valravel.domain.model.users.PushStates;
import com.valravel.mspredictor.view.pagination.ErrorView;
import java.util.List;

public interface NotificationsView extends ErrorView {

    void updateSeriesNotificationsViews(List<? extends SeriesItem> seriesItems);

    void updateNotificationsStates(PushStates notificationState);
}
