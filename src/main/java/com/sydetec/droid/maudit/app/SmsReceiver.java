package com.sydetec.droid.maudit.app;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.rules.BlockRuleManager;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.StringUtils;

import java.util.Locale;
import java.util.Set;

/**
 * Blocks a received SMS from a blocked sender or with a blocked keyword, and logs it; with Settings'
 * SMS activity on, it logs each other SMS too. Only before Android 4.4 does blocking keep the SMS
 * from the inbox.
 */
public class SmsReceiver extends CommonReceiver {

  public SmsReceiver() {
    super(AnalyticsEvent.RECV_SMS.info, AuditStarter.createDefault());
  }

  @Override
  public void handleReceive(final Context context, final Intent intent) {
    final SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
    if (messages == null || messages.length == 0) {
      return;
    }
    final String sender = messages[0].getOriginatingAddress();
    final StringBuilder body = new StringBuilder();
    for (final SmsMessage message : messages) {
      body.append(message.getMessageBody());
    }
    final BlockRuleManager rules = BlockRuleManager.getInstance();
    if (AuditApp.getSettings().isIncomingSmsBlocked() || CallBlockReceiver.isBlockedSender(rules.getSmsSenderBlocks(), sender)
        || hasBlockedKeyword(rules.getSmsContentBlocks(), body.toString())) {
      if (isOrderedBroadcast()) {
        abortBroadcast();
      }
      CallBlockReceiver.logEvent(context, false, false, sender, body.toString(), true);
    } else if (AuditApp.getSettings().isActivitySms()) {
      CallBlockReceiver.logEvent(context, false, false, sender, body.toString(), false);
    }
  }

  private static boolean hasBlockedKeyword(final Set<String> keywords, final String body) {
    if (keywords == null) {
      return false;
    }
    final String text = body.toLowerCase(Locale.US);
    for (final String keyword : keywords) {
      if (StringUtils.isNotEmpty(keyword) && text.contains(keyword.toLowerCase(Locale.US))) {
        return true;
      }
    }
    return false;
  }
}
