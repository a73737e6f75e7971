package com.sydetec.droid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notification shown through the helper is posted under its id with its title and text. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void shownNotificationIsPosted() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationHelper.showNotification(app, new Intent(Intent.ACTION_VIEW), "Scan finished", "No threats found",
                android.R.drawable.ic_dialog_info, 7);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getNotification(7);
        assertNotNull(posted);
        assertEquals("Scan finished", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("No threats found", posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
