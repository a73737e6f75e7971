/*
 * Supplies the app's own values to the SMS sent-report receiver: the sent and failed message
 * strings, the icon, the error title, the activity to open and an event logger. The base receiver
 * is built with the default starter, and every getLogger call creates a new logger.
 */
package com.sydetec.droid.maudit.sos;

import android.app.Activity;
import android.content.Context;

import com.sydetec.droid.alert.ActionEventLogger;
import com.sydetec.droid.alert.SmsSentReceiver;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;

public class AlertNotificationConfig extends SmsSentReceiver {

    public AlertNotificationConfig() {
        super(AuditStarter.createDefault());
    }

    @Override
    protected int getSentActionResId() {
        return R.string.alarm_ntfn_msg;
    }

    @Override
    protected int getIconResId(Context context) {
        return AppLabels.Icon.getIcon(context);
    }

    @Override
    protected int getFailedActionResId() {
        return R.string.alarm_failed_msg;
    }

    @Override
    protected String getErrorTitle(Context context) {
        return AppLabels.Title.getTitle(context);
    }

    @Override
    protected Class<? extends Activity> getTargetActivity() {
        // Read from the monitor on each call, so it follows whatever activity the monitor holds at
        // that moment.
        return AuditApp.getMonitor().targetActivity;
    }

    @Override
    protected ActionEventLogger getLogger() {
        return new ActionEventLogger(AuditApp.createLicenseChecker());
    }
}
