package com.sydetec.core.messaging.handlers;

import com.sydetec.droid.common.messaging.MessageFetcher;
import com.sydetec.droid.common.messaging.SyncTask;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.LicensePurchaser;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;
import java.util.Map;

/**
 * The sync's check for messages that no push brought: the server's messages for this account
 * after the last one acknowledged, each kept in the Inbox and shown as a pushed one is.
 */
public class MessageChecker extends MessageFetcher implements SyncTask {
    @Override
    public void sync() {
        String url = ServerEndpoints.getBaseUrl() + "/messages?account=" + AndroidUtils.urlEncode(DeviceState.getInstance().getAccountName());
        List<Map<String, String>> messages = fetchMessages(AuditApp.getSettings(), url, url, LicensePurchaser.class);
        if (messages != null) {
            for (Map<String, String> message : messages) {
                new PushMessageLoader(message).showMessage();
            }
        }
    }
}
