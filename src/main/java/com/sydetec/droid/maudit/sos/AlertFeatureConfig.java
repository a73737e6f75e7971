package com.sydetec.droid.maudit.sos;

import com.sydetec.droid.alert.WalkAlarmReceiver;
import com.sydetec.droid.alert.TrackLoggerFactory;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.entry.TrackLocationSenderService;
import com.sydetec.droid.util.SyncInterval;

/**
 * Tracking service feature that is enabled only while track-me is on.
 */
public class AlertFeatureConfig extends WalkAlarmReceiver {
    public AlertFeatureConfig() {
        super(AuditStarter.createDefault());
    }

    /**
     * The alarm comes every quarter hour; the contacts are told once the notify (SMS) frequency
     * chosen in the Track Me dialog has passed since the last message.
     */
    @Override
    protected boolean shouldStartService() {
        AppSettings settings = AuditApp.getSettings();
        if (!settings.isTrackMeEnabled() || !SyncInterval.values()[settings.getSmsFrequency()].isDue(settings.getLastSms())) return false;
        settings.setLastSms(System.currentTimeMillis());
        return true;
    }

    @Override
    protected Class<? extends TrackLoggerFactory> getServiceClass() {
        // The Track Me service as the manifest declares it
        return TrackLocationSenderService.class;
    }
}
