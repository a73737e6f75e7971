package com.sydetec.droid.maudit.app;

import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.data.EventFilter;
import com.sydetec.droid.maudit.rules.BlockRuleManager;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.guard.model.CallRecord;
import com.sydetec.util.StringUtils;

import java.util.Set;

/**
 * Ends a ringing call from a blocked number and cancels a blocked outgoing call; each blocked call
 * goes into the call log that the blocked-calls list shows, and with Settings' call activity on,
 * each other call too (the call history's local and roaming tabs).
 */
public class CallBlockReceiver extends CommonReceiver {

  public CallBlockReceiver() {
    super(AnalyticsEvent.RECV_CALL.info, AuditStarter.createDefault());
  }

  @Override
  public void handleReceive(final Context context, final Intent intent) {
    final AppSettings settings = AuditApp.getSettings();
    if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
      if (settings.isOutgoingCallsBlocked()) {
        setResultData(null);
        logEvent(context, true, true, intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER), null, true);
      } else if (settings.isActivityCall()) {
        logEvent(context, true, true, intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER), null, false);
      }
      return;
    }
    if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
      return;
    }
    final String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
    if (settings.isIncomingCallsBlocked() || isBlockedSender(BlockRuleManager.getInstance().getCallSenderBlocks(), number)) {
      final TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
      telecom.endCall();
      logEvent(context, true, false, number, null, true);
    } else if (settings.isActivityCall()) {
      logEvent(context, true, false, number, null, false);
    }
  }

  /**
   * The rules keep the last 7 characters of each number, so the number is cut the same way before
   * it is looked up.
   */
  static boolean isBlockedSender(final Set<String> blocks, final String number) {
    if (blocks == null || StringUtils.isEmpty(number)) {
      return false;
    }
    final int len = number.length();
    return blocks.contains(len > 7 ? number.substring(len - 7) : number);
  }

  static void logEvent(final Context context, final boolean call, final boolean outgoing, final String number, final String content,
      final boolean blocked) {
    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    final CallRecord record = new CallRecord();
    record.setIsItCall(call);
    record.setOutgoing(outgoing);
    record.setWasItBlocked(blocked);
    record.setIsItRoaming(tm != null && tm.isNetworkRoaming());
    record.setContactNumber(number);
    record.setContent(content);
    record.setDate(System.currentTimeMillis());
    EventFilter.record(record);
  }
}
