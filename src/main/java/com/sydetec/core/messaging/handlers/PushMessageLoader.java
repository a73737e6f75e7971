package com.sydetec.core.messaging.handlers;

import android.content.Context;
import android.content.Intent;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.config.MessageLoader;
import com.sydetec.droid.license.LicenseActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.entry.NotifWebPageViewerActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NotificationHelper;
import com.sydetec.tracking.records.InboxMessage;

import java.io.File;
import java.sql.Timestamp;
import java.util.Map;

/**
 * Keeps a pushed or fetched message in the Inbox, unread, and shows it as a notification: a plain
 * one opens the app with the text, one with a link opens the link, and a picture is downloaded
 * first.
 */
class PushMessageLoader extends MessageLoader {

    PushMessageLoader(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void showMessage() {
        InboxMessage inbox = new InboxMessage();
        inbox.setSubject(AppLabels.Title.getText(AppContext.get()));
        inbox.setMessage(params.get("MESSAGE"));
        inbox.setCreateTime(new Timestamp(System.currentTimeMillis()));
        inbox.setIsRead(false);
        ReportApiHolder.getInstance().addRecord(inbox);
        super.showMessage();
    }

    @Override
    protected File getImageDir() {
        File dir = new File(AuditApp.getSettings().messageDir, "images");
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onMessageWithLink(String message, String link) {
        Context ctx = AppContext.get();
        NotificationHelper.showLinkNotification(ctx, AppLabels.Title.getText(ctx), message, AppLabels.Icon.getResId(ctx), link,
                AuditApp.getMonitor().targetActivity, NotifWebPageViewerActivity.class, false);
    }

    @Override
    protected void onMessageWithImage(String message, String imgUrl, String link) {
        Context ctx = AppContext.get();
        NotificationHelper.queueNotification(ctx, AppLabels.Title.getText(ctx), message, AppLabels.Icon.getResId(ctx), imgUrl, true,
                AuditApp.getMonitor().targetActivity, NotifWebPageViewerActivity.class, link, false);
    }

    @Override
    protected void onMessageOnly(String message) {
        Context ctx = AppContext.get();
        Intent intent = new Intent(ctx, AuditApp.getMonitor().targetActivity);
        intent.putExtra("text", message);
        // The partner variant's launcher (LicenseActivity) opens on its own Messages (redgadget).
        if (AppUtils.isRedVariant())
            intent.setClass(ctx, LicenseActivity.class).putExtra("redgadget", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationHelper.showNotification(ctx, intent, AppLabels.Title.getText(ctx), message, AppLabels.Icon.getResId(ctx),
                (int) (Math.random() * 100));
    }
}
