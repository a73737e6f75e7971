package com.sydetec.droid.util;

import android.content.Context;
import android.content.Intent;

/**
 * What NotificationHelper.showNotificationParams posts; a null notificationId gets a fresh id.
 */
public class NotificationParams {
    public Context context;
    public Intent intent;
    public String title;
    public String content;
    public int icon;
    public Integer notificationId;
    public boolean autoCancel = true;
}
