package com.sydetec.core.messaging.handlers;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.selrotra.mdm.R;
import com.sydetec.droid.common.location.LocationTracker;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerCommands;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.enterprise.PolicyEnforcerService;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.orm.model.LocationReport;
import com.sydetec.util.Callback;
import com.sydetec.util.StringUtils;

/**
 * The server's push commands, each named after what it does. The extras of the message are read
 * through ServerCommands.
 */
public enum MessageHandlerRegistry {

    /** A notification with the MESSAGE text, with a LINK or an IMG_URL picture when given. */
    SHOW_MESSAGE {
        @Override
        public void handle(ServerCommands commands) {
            new PushMessageLoader(commands.toParams()).showMessage();
        }
    },

    /** Downloads the APK at APP_URL and offers it for install. */
    INSTALL_APP {
        @Override
        public void handle(ServerCommands commands) {
            startPolicyService(new Intent("INSTALL_APP").putExtra("APP_URL", commands.getString("APP_URL")));
        }
    },

    /** The enterprise policy: what is blocked and, from START_HOUR to END_HOUR, when. */
    TIMED_POLICY {
        @Override
        public void handle(ServerCommands commands) {
            AppSettings settings = AuditApp.getSettings();
            settings.setIsEnterpriseApp(true);
            settings.setWifiBlocked(commands.getBoolean("WIFI_BLOCKED"));
            settings.setBluetoothBlocked(commands.getBoolean("BLUETOOTH_BLOCKED"));
            settings.setCameraBlocked(commands.getBoolean("CAMERA_BLOCKED"));
            settings.setPolicyStartHour(commands.getInt("START_HOUR", -1));
            settings.setPolicyEndHour(commands.getInt("END_HOUR", -1));
            startPolicyService(new Intent("TIMED_POLICY"));
        }
    },

    /** Fetches the parental control and enterprise policies on the next sync. */
    FETCH_POLICY {
        @Override
        public void handle(ServerCommands commands) {
            AuditApp.getSettings().setNeedToFetchParentalControl(true);
            AuditApp.getSettings().setNeedToFetchEnterprisePolicy(true);
            EventBus.getInstance().sync();
        }
    },

    /** Anti-theft lock: sets PASSWORD as the screen lock when given, then locks the screen. */
    LOCK {
        @Override
        public void handle(ServerCommands commands) {
            DeviceManager manager = DeviceManager.initialize(AuditApp.getMonitor().adminClass);
            if (!manager.isAdminActive()) {
                return;
            }
            DevicePolicyManager dpm = manager.getDevicePolicyManager();
            String password = commands.getString("PASSWORD");
            if (StringUtils.isNotEmpty(password)) {
                dpm.setPasswordQuality(manager.getAdminComponent(), DevicePolicyManager.PASSWORD_QUALITY_SOMETHING);
                dpm.resetPassword(password, 0);
            }
            dpm.lockNow();
        }
    },

    /** Anti-theft alarm: the siren at full alarm volume, even on a silenced phone. */
    ALARM {
        @Override
        public void handle(ServerCommands commands) {
            Context context = AppContext.get();
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
            // create gives null when the sound cannot be played.
            MediaPlayer siren = MediaPlayer.create(context, R.raw.siren);
            if (siren != null) {
                siren.setAudioStreamType(AudioManager.STREAM_ALARM);
                siren.start();
            }
        }
    },

    /** Anti-theft locate: records the current location and syncs it, for the portal's map. */
    LOCATE {
        @Override
        public void handle(ServerCommands commands) {
            new LocationTracker(AppContext.get(), new Callback<Location, Location>() {
                @Override
                public Location apply(Location location) {
                    if (location != null) {
                        LocationReport report = new LocationReport();
                        report.setAddress(AndroidUtils.getAddressFromLatLng(location.getLatitude(), location.getLongitude()));
                        report.setLatitude(location.getLatitude());
                        report.setLongitude(location.getLongitude());
                        report.setTime(System.currentTimeMillis());
                        report.setType("Locate");
                        ReportApiHolder.getInstance().addRecord(report);
                        // The sync uploads only the upload folders' files, so the fix goes to the SOS one too.
                        AppUtils.saveSosEmailRecord(AppUtils.getSosEmailFile(AuditApp.getSettings().sosUploadDir, "locate", 1), report);
                        EventBus.getInstance().sync();
                    }
                    return location;
                }
            });
        }
    },

    /** Anti-theft wipe: a factory reset through the device admin. */
    WIPE {
        @Override
        public void handle(ServerCommands commands) {
            DeviceManager manager = DeviceManager.initialize(AuditApp.getMonitor().adminClass);
            if (manager.isAdminActive()) {
                manager.getDevicePolicyManager().wipeData(0);
            }
        }
    },

    /** The licence changed on the server: fetches it on the next sync. */
    LICENSE_UPDATE {
        @Override
        public void handle(ServerCommands commands) {
            AuditApp.getSettings().setLicenseFetchPending(true);
            EventBus.getInstance().sync();
        }
    },

    /** This version may no longer run; MESSAGE is what the user is told. */
    DEACTIVATE_VERSION {
        @Override
        public void handle(ServerCommands commands) {
            AuditApp.getSettings().setDeactivateThisVersion(true);
            AuditApp.getSettings().setVersionExpiryMsg(commands.getString("MESSAGE"));
        }
    },

    /** A newer version, VERSION, is out. */
    NEW_VERSION {
        @Override
        public void handle(ServerCommands commands) {
            AuditApp.getSettings().setNewVersionInt(commands.getInt("VERSION", -1));
        }
    },

    /** Sends the contacts and the installed apps again on the next sync. */
    RESYNC {
        @Override
        public void handle(ServerCommands commands) {
            AuditApp.getSettings().setResyncContacts(true);
            AuditApp.getSettings().setResyncCurrentApps(true);
            EventBus.getInstance().sync();
        }
    },

    SYNC {
        @Override
        public void handle(ServerCommands commands) {
            EventBus.getInstance().sync();
        }
    };

    public abstract void handle(ServerCommands commands);

    /** The handler of a COMMAND extra, in any case; null for a command this app does not know. */
    public static MessageHandlerRegistry forCommand(String command) {
        for (MessageHandlerRegistry handler : values()) {
            if (handler.name().equalsIgnoreCase(command)) {
                return handler;
            }
        }
        return null;
    }

    static void startPolicyService(Intent intent) {
        Context context = AppContext.get();
        context.startService(intent.setClass(context, PolicyEnforcerService.class));
    }
}
