package com.sydetec.droid.alert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SmsManager;

import com.sydetec.base.model.mail.EmailRecord;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.FileLogger;
import com.sydetec.eventcodes.EventSource;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without a location fix the alert still goes out, with the no-location text, to every alert number. */
@RunWith(RobolectricTestRunner.class)
public class AlertSenderTest {
    static class Sender extends AlertSender {
        int notifiedCount = -1;
        Sender() { super(EventSource.INTENT_SOSTRACK); }
        @Override protected String buildAlertText(String locationText) { return "Help at " + locationText; }
        @Override protected String getNoLocationMessage() { return "Help, no location"; }
        @Override protected void setLocationText(String locationText) { }
        @Override protected Set<String> getAlertNumbers() { return new LinkedHashSet<String>(java.util.Arrays.asList("5550001", "5550002")); }
        @Override protected Set<String> getAlertEmails() { return Collections.<String>emptySet(); }
        @Override protected String getAlertAction() { return "alarm sent"; }
        @SuppressWarnings("unchecked")
        @Override protected <X extends SmsSentReceiver> Class<X> getReceiverClass() { return (Class<X>) (Class<?>) SmsSentReceiver.class; }
        @Override protected void showSentNotification(Context ctx, int length) { notifiedCount = length; }
        @Override protected File getAlertEmailFile() { return null; }
        @Override protected void writeAlertEmail(File alertFile, EmailRecord emailRecord) { }
        @Override protected void markEmailStarted() { }
        @Override protected void markEmailDone() { }
        @Override protected String getAlertSubject() { return "SOS"; }
        @Override protected ActionEventLogger getAlertLogger() {
            return new ActionEventLogger(new FileLogger(true, RuntimeEnvironment.getApplication().getFilesDir()) {});
        }
    }

    @Test
    public void sendsTheNoLocationTextToEveryNumber() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        Sender sender = new Sender();
        sender.initialize(null, null, null);
        sender.run();

        assertEquals(2, sender.notifiedCount);
        assertEquals("5550002", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Help, no location", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }
}
