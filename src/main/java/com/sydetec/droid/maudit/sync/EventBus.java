package com.sydetec.droid.maudit.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.concurrent.CancellableTask;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.core.messaging.handlers.MessageChecker;
import com.sydetec.droid.common.sync.GcmCheckTask;
import com.sydetec.droid.common.sync.ProcessingChecker;
import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.droid.common.sync.UploadDirTask;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.NetworkChangeService;
import com.sydetec.droid.maudit.device.EnterpriseSettingsRegistry;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.entry.ConnectivityChangeService;
import com.sydetec.droid.maudit.entry.ThreatMonitoringService;
import com.sydetec.droid.scan.BackgroundUpdater;
import com.sydetec.droid.scan.UpdateScheduler;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NetworkState;
import com.sydetec.droid.util.PreferenceStore;
import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.Provider;

import java.io.UncheckedIOException;

import org.apache.log4j.Logger;

/**
 * Schedules the app's background work on the shared TaskQueue. Posting a network state first
 * stores the data used since the last post (while connected), then runs the periodic jobs that
 * are due (uploads, the server's messages, signature updates, a pending licence fetch, the policies
 * that FETCH_POLICY flagged, the account's id while the settings lack it); sync() runs them at once. Any
 * other posted Runnable runs on the queue as it is.
 */
public class EventBus {
    private static EventBus instance;
    private final UploadDirTask uploader;
    private final GcmCheckTask messageChecker = new GcmCheckTask(new MessageChecker()) { };

    private EventBus() {
        AppSettings settings = AuditApp.getSettings();
        Provider<TimedTracker> tracker = EventSource.BACKGROUNDSYNC_UPLOAD_DIR;
        uploader = new UploadDirTask(tracker, settings.uploadDir, settings.sosUploadDir) {
            @Override
            public String getUploadTag() {
                // FileUploader posts each file to this address: the account's backups of this device
                return ServerEndpoints.getBaseUrl() + "/upload?account="
                        + AndroidUtils.urlEncode(DeviceState.getInstance().getAccountName())
                        + "&device=" + AndroidUtils.urlEncode(Build.MODEL);
            }
        };
    }

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    private Logger getLogger() {
        return Logger.getLogger(EventBus.class);
    }

    public boolean isSyncEnabled() {
        return PreferenceStore.getInstance().getBoolean2("EventBus", "syncEnabled", true);
    }

    /**
     * Off (as an SOS alarm's e-mail asks): what waits in the upload folders goes now, not at the
     * scheduled sync. A sync is queued that runs forced and turns syncing on again, as it was.
     */
    public void setSyncEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("EventBus", "syncEnabled", enabled);
        if (!enabled) {
            schedule(new NetworkState(), false);
        }
    }

    public void post(Object event) {
        if (event instanceof NetworkState) {
            if (((NetworkState) event).isConnected(AppContext.getContext())) {
                NetworkChangeService.storeDeltaData(AppContext.getContext());
            }
            schedule((NetworkState) event, false);
        } else if (event instanceof Runnable) {
            TaskQueue.getInstance().enqueue((Runnable) event);
        } else {
            getLogger().warn("no handler for event " + event);
        }
    }

    /** Posts the network state, then the event that came with it. */
    public void publish(NetworkState state, Object event) {
        post(state);
        if (event != null) {
            post(event);
        }
    }

    /** Runs every job now, whether due or not. */
    public void sync() {
        schedule(new NetworkState(), true);
    }

    /** A forced sync that runs when started, unless cancelled first. */
    public CancellableTask register() {
        return new CancellableTask() {
            private volatile boolean cancelled;

            @Override
            public void start() {
                TaskQueue.getInstance().enqueue(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            runJobs(new NetworkState(), true);
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                cancelled = true;
            }
        };
    }

    /**
     * Runs the sync at the Tasks Schedule chosen in Settings: an alarm to ConnectivityChangeService
     * (action SYNC), due one interval after the last sync (now, when that has passed) and then
     * every interval.
     */
    public void scheduleSync() {
        Context context = AppContext.getContext();
        long interval = AuditApp.getSettings().getSyncFrequency().intervalMillis;
        Intent intent = new Intent(context, ConnectivityChangeService.class).setAction("SYNC");
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
                Math.max(System.currentTimeMillis(), AuditApp.getSettings().getLastSyncTime() + interval), interval,
                PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private void schedule(final NetworkState state, final boolean force) {
        TaskQueue.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                runJobs(state, force);
            }
        });
    }

    void runJobs(NetworkState state, boolean force) {
        if (!isSyncEnabled()) {
            force = true;
            setSyncEnabled(true);
        }
        AuditApp.getSettings().setLastSyncTime(System.currentTimeMillis());
        if (AuditApp.getSettings().isLicenseFetchPending()) {
            UpdateScheduler.getInstance().startUpdateIfNeeded();
        }
        // the server's id for the account, while no licence check or sync has had it
        if (AuditApp.getSettings().getUniqId().isEmpty()) {
            try {
                HttpServiceHolder.getService().getAccountId();
            } catch (UncheckedIOException e) {
                getLogger().info("no account id from the server", e);
            }
        }
        uploader.runIfDue(new ProcessingChecker(force), state);
        messageChecker.runIfDue(new ProcessingChecker(force), state);
        BackgroundUpdater.getInstance().run();
        fetchPolicies(AuditApp.getSettings());
    }

    /**
     * Writes each flagged policy from the server where its registry reads it, applies it (an
     * enterprise one also starts the app-blocking monitor) and clears its flag; one that fails
     * stays flagged for the next sync. The enterprise policy comes last, so its website lists are
     * the ones the policy file keeps.
     */
    private void fetchPolicies(AppSettings settings) {
        if (settings.needToFetchParentalControl()) {
            try {
                HttpServiceHolder.getService().downloadPolicy(false, ReportSettingsRegistry.getFile());
                ReportSettingsRegistry.reload();
                // the count Parental Control shows, kept as a save keeps it: as the enterprise count, the admin's
                // list lacks the Play Store and Settings that a save adds, and the screen takes two off
                SelroTraStats.getInstance().setNumOfAppsBlocked(ReportSettingsRegistry.getInstance().getSelectedApps().size() + 2);
                settings.applyAppBlocking();
                settings.setNeedToFetchParentalControl(false);
            } catch (Throwable e) {
                ErrorCode.FETCH_PARENTAL_POLICY.handler.report(getLogger(), e);
            }
        }
        if (settings.needToFetchEnterprisePolicy()) {
            try {
                HttpServiceHolder.getService().downloadPolicy(true, EnterpriseSettingsRegistry.getFile());
                EnterpriseSettingsRegistry.reload();
                settings.refreshBlockList();
                settings.writeUrlPolicyFile();
                // app blocking is the admin's on an enterprise device: on while the policy blocks apps
                if (settings.isEnterpriseApp()) {
                    settings.setAppBlockingEnabled(!EnterpriseSettingsRegistry.getInstance().getPackageNames().isEmpty());
                }
                if (settings.isThreatMonitoringEnabled()) {
                    AppContext.getContext().startService(new Intent(AppContext.getContext(), ThreatMonitoringService.class));
                }
                settings.setNeedToFetchEnterprisePolicy(false);
            } catch (Throwable e) {
                ErrorCode.FETCH_ENTERPRISE_POLICY.handler.report(getLogger(), e);
            }
        }
    }
}
