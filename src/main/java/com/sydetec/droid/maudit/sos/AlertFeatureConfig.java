package com.sydetec.droid.maudit.sos;

import com.sydetec.droid.alert.WalkAlarmReceiver;
import com.sydetec.droid.alert.TrackLoggerFactory;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.app.WalkWakeupReceiver;

/**
 * Tracking service feature that is enabled only while track-me is on.
 */
public class AlertFeatureConfig extends WalkAlarmReceiver {
    public AlertFeatureConfig() {
        super(AuditStarter.createDefault());
    }

    @Override
    protected boolean shouldStartService() {
        return AuditApp.getSettings().isTrackMeEnabled();
    }

    @Override
    protected Class<? extends TrackLoggerFactory> getServiceClass() {
        // The walk wakeup receiver is returned as the service class.
        return WalkWakeupReceiver.class;
    }
}
