package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.data.EventFilter;
import com.sydetec.droid.util.AppContext;
import com.sydetec.guard.model.CallRecord;

import java.math.BigInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Call and SMS History: what the receivers record and the counts of today. */
@RunWith(RobolectricTestRunner.class)
public class CallSmsHistoryTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        AppContext.setContext(app);
        AuditApp.initApp(app, true);
        // the settings, with the log's folder, stay from an earlier test in this process
        EventFilter.AllBlocked.clear();
        EventFilter.LocalCalls.clear();
        EventFilter.LocalSms.clear();
    }

    @Test
    public void withActivitySettingsOnUnblockedCallsAndSmsAreRecordedLocally() {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "09876543211"));
        // A GSM deliver PDU from +31641600986 reading "How are you?".
        byte[] pdu = new BigInteger("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07", 16).toByteArray();
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        CallRecord call = EventFilter.LocalCalls.load().get(0);
        assertEquals("09876543211", call.getContactNumber());
        assertFalse(call.getWasItBlocked());
        assertEquals("How are you?", EventFilter.LocalSms.load().get(0).getContent());
        assertEquals(0, EventFilter.AllBlocked.getCount());
    }

    @Test
    public void todaysCountsLeaveOutEarlierDays() {
        for (long date : new long[] {System.currentTimeMillis() - 2 * 86400000L, System.currentTimeMillis()}) {
            CallRecord call = new CallRecord();
            call.setIsItCall(true);
            call.setContactNumber("0123");
            call.setDate(date);
            EventFilter.record(call);
        }
        Counters stats = new HistoryLoadTask(null, null, null, null).computeStats();
        assertEquals(1, stats.getFirst());
        assertEquals(0, stats.getSecond());
    }
}
