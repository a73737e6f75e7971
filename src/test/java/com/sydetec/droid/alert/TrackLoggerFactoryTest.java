package com.sydetec.droid.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.FileLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Track Me run asks for one fix and hands it, with the wake lock, to the queued sender. */
@RunWith(RobolectricTestRunner.class)
public class TrackLoggerFactoryTest {
    static class Sender extends AlertSender {
        final CountDownLatch sent = new CountDownLatch(1);
        Sender() { super(() -> null); }
        // the alert itself (SMS, e-mail) is not part of this path
        @Override public void run() { sent.countDown(); }
        @Override protected String buildAlertText(String locationText) { return null; }
        @Override protected String getNoLocationMessage() { return null; }
        @Override protected void setLocationText(String locationText) { }
        @Override protected java.util.Set<String> getAlertNumbers() { return null; }
        @Override protected java.util.Set<String> getAlertEmails() { return null; }
        @Override protected String getAlertAction() { return null; }
        @Override protected <X extends SmsSentReceiver> Class<X> getReceiverClass() { return null; }
        @Override protected void showSentNotification(Context ctx, int length) { }
        @Override protected java.io.File getAlertEmailFile() { return null; }
        @Override protected void writeAlertEmail(java.io.File alertFile, com.sydetec.base.model.mail.EmailRecord emailRecord) { }
        @Override protected void markEmailStarted() { }
        @Override protected void markEmailDone() { }
        @Override protected String getAlertSubject() { return null; }
        @Override protected ActionEventLogger getAlertLogger() { return null; }
    }

    static final Sender SENDER = new Sender();

    public static class Tracker extends TrackLoggerFactory {
        public Tracker() { super(cxt -> { }, SENDER); }
        @Override protected TrackLogger createTracker() { return new TrackLogger(new FileLogger(true, getFilesDir()) {}); }
        @Override protected void handleIntent(Intent intent) { }
    }

    @Test
    public void fixReachesTheSender() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.setContext(context);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Robolectric.buildService(Tracker.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SENDER.sent.await(15, TimeUnit.SECONDS));
        assertEquals(12.97, SENDER.location.getLatitude(), 1e-9);
        assertEquals(77.59, SENDER.location.getLongitude(), 1e-9);
    }
}
