package com.sydetec.droid.alert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sydetec.droid.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Power presses (screen on/off) raise the alarm once the required count comes within the window. */
@RunWith(RobolectricTestRunner.class)
public class SosMonitorServiceTest {
    static class Settings implements ScreenMonitorSettings {
        int notified;
        @Override public boolean isScreenMonitorEnabled() { return false; }
        @Override public boolean isScreenCountingEnabled() { return true; }
        @Override public int getDuration() { return 4000; }
        @Override public int getRequiredClicks() { return 4; }
        @Override public int getIconResId() { return 0; }
        @Override public int getNotificationId() { return 1000; }
        @Override public void startScreenMonitoring() { }
        @Override public void startSensorMonitoring() { }
        @Override public void markNotified(Context cxt) { notified++; }
        @Override public void stop() { }
        @Override public void release() { }
        @Override public boolean isFinished() { return false; }
    }

    static final Settings SETTINGS = new Settings();

    public static class Monitor extends SosMonitorService {
        public Monitor() { super("test monitor", SETTINGS, cxt -> { }); }
    }

    @Test
    public void alarmsAtTheRequiredPressesAndNotBelow() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.setContext(context);
        ServiceController<Monitor> service = Robolectric.buildService(Monitor.class).create().startCommand(0, 1);
        try {
            press(context, Intent.ACTION_SCREEN_OFF);
            press(context, Intent.ACTION_SCREEN_ON);
            press(context, Intent.ACTION_SCREEN_OFF);
            assertEquals(0, SETTINGS.notified);
            press(context, Intent.ACTION_SCREEN_ON);
            assertEquals(1, SETTINGS.notified);
        } finally {
            service.destroy();
        }
    }

    private static void press(Context context, String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
