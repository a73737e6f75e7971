/*
 * Timer task that cancels one notification: when a Timer runs it, the stored id is passed to the
 * stored NotificationManager's cancel.
 */
package com.sydetec.droid.util;

import android.app.NotificationManager;

import java.util.TimerTask;

final class CancelNotificationTask extends TimerTask {
    final NotificationManager manager;
    final int notificationId;

    CancelNotificationTask(NotificationManager manager, int notificationId) {
        super();
        this.manager = manager;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        manager.cancel(notificationId);
    }
}
