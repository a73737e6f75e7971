/*
 * Timer task holding a NotificationManager and a notification id; each run cancels that id, so
 * scheduling it on a Timer removes the notification after the chosen delay.
 */
package com.sydetec.droid.util;

import android.app.NotificationManager;

import java.util.TimerTask;

final class CancelNotificationTimerTask extends TimerTask {
    final NotificationManager manager;
    final int notificationId;

    CancelNotificationTimerTask(NotificationManager manager, int notificationId) {
        super();
        this.manager = manager;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        manager.cancel(notificationId);
    }
}
