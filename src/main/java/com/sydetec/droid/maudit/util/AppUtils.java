package com.sydetec.droid.maudit.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.config.BuildFlavor;
import com.sydetec.droid.maudit.device.ParentalControlRecord;
import com.sydetec.droid.maudit.device.RecordSchema;
import com.sydetec.droid.maudit.entry.TrackAlarmReceiver;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NotificationHelper;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;
import com.sydetec.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * App-wide helpers: the build variant and theme flags, notifications and dialogs, Track Me
 * scheduling, the files records are written to and the per-UID traffic records.
 */
public final class AppUtils {
    private static final int NOTIFICATION_ID = 1002;
    private static final int PARENTAL_NOTIFICATION_ID = 1003;
    private static final int INTENT_NOTIFICATION_ID = 1004;
    private static final int TRACKING_REQUEST = 2001;

    private AppUtils() {
    }

    public static Logger getLogger() {
        return Logger.getLogger(AppUtils.class);
    }

    // ---- build variant flags ----

    public static boolean isRedVariant() { return BuildFlavor.isFlavor("red"); }
    public static boolean isLavaBuild() { return BuildFlavor.isFlavor("lava"); }
    public static boolean isKarbonnBuild() { return BuildFlavor.isFlavor("karbonn"); }
    public static boolean isSafetyBuild() { return BuildFlavor.isFlavor("safety"); }
    public static boolean isSecureSpaceBuild() { return BuildFlavor.isFlavor("securespace"); }
    public static boolean isSecureZoneBuild() { return BuildFlavor.isFlavor("securezone"); }
    public static boolean isPreloadedBuild() { return BuildFlavor.isFlavor("preloaded"); }
    public static boolean isOemBuild() { return isLavaBuild() || isKarbonnBuild(); }
    public static boolean isPartnerBuild() { return isRedVariant() || isOemBuild(); }
    /** Builds that run without a licence activation step. */
    public static boolean isNoActivationBuild() { return isPreloadedBuild() || isPartnerBuild(); }
    public static boolean isLicenseExempt() { return isPreloadedBuild(); }
    public static boolean showPhoneSupport() { return !isPartnerBuild(); }

    // ---- theme flags ----

    public static boolean isTileBuild() { return BuildFlavor.isTheme("tile"); }
    public static boolean isTileGridBuild() { return BuildFlavor.isTheme("tilegrid"); }
    public static boolean isTileLayoutBuild() { return isTileBuild() || isTileGridBuild(); }
    public static boolean useTileLayout() { return isTileLayoutBuild(); }
    public static boolean usesTileLayout() { return isTileLayoutBuild(); }
    public static boolean isWhiteThemeBuild() { return BuildFlavor.isTheme("white"); }
    public static boolean isWhiteStatusBuild() { return isWhiteThemeBuild(); }
    public static boolean usesWhiteBackground() { return isWhiteThemeBuild(); }
    public static boolean isLightThemeBuild() { return BuildFlavor.isTheme("light"); }
    public static boolean isGreyThemeBuild() { return BuildFlavor.isTheme("grey"); }
    public static boolean isCreamThemeBuild() { return BuildFlavor.isTheme("cream"); }
    public static boolean isBeigeThemeBuild() { return BuildFlavor.isTheme("beige"); }
    public static boolean isTransparentBuild() { return BuildFlavor.isTheme("transparent"); }
    public static boolean isTransparentListBuild() { return isTransparentBuild(); }
    public static boolean isLightTheme() {
        return isLightThemeBuild() || isWhiteThemeBuild() || isGreyThemeBuild() || isCreamThemeBuild() || isBeigeThemeBuild();
    }
    public static boolean useLightBackground() { return isLightTheme(); }
    public static boolean useLightDialogs() { return isLightTheme(); }
    public static boolean usePlainBackground() { return isTransparentBuild(); }

    // ---- names and addresses ----

    public static String getBrandName() {
        return AppLabels.Title.getText(AppContext.getContext());
    }

    public static String getSupportEmail() {
        return "support@" + getPortalHost();
    }

    public static String getBuyNowUrl() {
        return ServerEndpoints.getBaseUrl() + "/buy?accountId=" + AuditApp.getSettings().getUniqId();
    }

    public static String getPromoOffer79() {
        return "Get your one year license of " + getBrandName() + " for just Rs. 79.";
    }

    public static String getPromoOffer179() {
        return "Get your one year license of " + getBrandName() + " for just Rs. 179.";
    }

    private static String getPortalHost() {
        String url = ServerEndpoints.getBaseUrl();
        String host = url.replaceFirst("^[a-z]+://", "");
        int end = host.indexOf(':') >= 0 ? host.indexOf(':') : host.indexOf('/');
        return end >= 0 ? host.substring(0, end) : host;
    }

    // ---- record files ----

    /** The file of the given kind and number in an upload directory, e.g. "emails1.data". */
    public static String getFilePath(File dir, String name, int sno) {
        return new File(dir, name + sno + ".data").getAbsolutePath();
    }

    public static File getBlockRulesFile(File dir, String name, int sno) {
        return new File(getFilePath(dir, name, sno));
    }

    public static File getSosEmailFile(File dir, String name, int sno) {
        return new File(getFilePath(dir, name, sno));
    }

    public static File getApkInfoFile(File dir, String name, int sno) {
        return new File(getFilePath(dir, name, sno));
    }

    /** The policy file the safe browser reads. */
    public static File getUrlPolicyFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "urlpolicy.prop");
    }

    public static void saveObject(String path, Object record) throws IOException {
        saveRecord(new File(path), record);
    }

    public static void saveSosEmailRecord(File file, Object record) {
        try {
            saveRecord(file, record);
        } catch (IOException e) {
            getLogger().error("could not save alert email", e);
        }
    }

    /** Writes the record in the form ParentalControlStore reads back (RecordSchema). */
    public static void saveParentalControlRecord(File file, ParentalControlRecord record) throws IOException {
        ValueStream out = Streams.createWithCapacity(64 * 1024);
        out.writeObject(new RecordSchema(), record);
        file.getParentFile().mkdirs();
        out.writeToFile(file);
    }

    public static void saveApkInfoRecord(File file, Object record) {
        try {
            saveRecord(file, record);
        } catch (IOException e) {
            getLogger().error("could not save apk info", e);
        }
    }

    /** Writes the record's properties (its getters) as key=value lines for upload. */
    private static void saveRecord(File file, Object record) throws IOException {
        PropertyMap props = new PropertyMap();
        for (Method m : record.getClass().getMethods()) {
            String name = m.getName();
            if (m.getParameterTypes().length == 0 && name.startsWith("get") && name.length() > 3 && m.getDeclaringClass() != Object.class) {
                try {
                    Object value = m.invoke(record);
                    if (value != null) {
                        props.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), String.valueOf(value));
                    }
                } catch (Exception e) {
                    getLogger().error("could not read " + name, e);
                }
            }
        }
        file.getParentFile().mkdirs();
        props.save(file);
    }

    // ---- per-UID traffic records ----

    private static File getUidFile() {
        return new File(AuditApp.getSettings().dataDir, "uidtraffic.properties");
    }

    public static List<UidTrafficRecord> loadUidEntries() {
        List<UidTrafficRecord> records = new ArrayList<UidTrafficRecord>();
        File file = getUidFile();
        if (!file.exists()) {
            return records;
        }
        try {
            for (Map.Entry<String, String> e : FileUtils.readKeyValueMap(file, false, false).entrySet()) {
                records.add(new UidTrafficRecord().fromEntry(e));
            }
        } catch (Exception e) {
            getLogger().error("could not read uid records", e);
        }
        return records;
    }

    public static void saveUidEntries(List<UidTrafficRecord> records) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (UidTrafficRecord r : records) {
            map.put(String.valueOf(r.getUid()), r.toKey());
        }
        try {
            FileUtils.writeMap(getUidFile(), map);
        } catch (IOException e) {
            getLogger().error("could not save uid records", e);
        }
    }

    /** Starts a record for the UID of every installed app. */
    public static void saveAllAppUids() {
        List<UidTrafficRecord> records = new ArrayList<UidTrafficRecord>();
        for (ApplicationInfo info : AppContext.getContext().getPackageManager().getInstalledApplications(0)) {
            UidTrafficRecord r = new UidTrafficRecord();
            r.uid = info.uid;
            records.add(r);
        }
        saveUidEntries(records);
    }

    // ---- apps ----

    /** Installed apps that have a launcher entry; system apps only when asked for. */
    public static ArrayList<ApplicationInfo> getInstalledUserApps(boolean includeSystem) {
        PackageManager pm = AppContext.getContext().getPackageManager();
        ArrayList<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if ((includeSystem || !system) && pm.getLaunchIntentForPackage(info.packageName) != null) {
                apps.add(info);
            }
        }
        return apps;
    }

    /** From Lollipop on, app blocking needs the usage access this app has not been granted yet. */
    public static boolean isUsageAccessRequired() {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        Context ctx = AppContext.getContext();
        AppOpsManager ops = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
        int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), ctx.getPackageName());
        return mode != AppOpsManager.MODE_ALLOWED;
    }

    /** True within the enterprise policy's daily hours (start inclusive, end exclusive). */
    public static boolean isWithinActiveHours() {
        AppSettings settings = AuditApp.getSettings();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int start = settings.getPolicyStartHour();
        int end = settings.getPolicyEndHour();
        if (start <= end) {
            return hour >= start && hour < end;
        }
        return hour >= start || hour < end;
    }

    // ---- notifications and dialogs ----

    public static void showNotification(String message) {
        Context ctx = AppContext.getContext();
        AndroidUtils.showNotification2(ctx, AppLabels.Title.getText(ctx), message, AppLabels.Icon.getResId(ctx),
                NOTIFICATION_ID, AuditApp.getMonitor().targetActivity);
    }

    public static void showIntentNotification(Intent intent, String title, String message) {
        showIntentNotification(intent, title, message, true);
    }

    public static void showIntentNotification(Intent intent, String title, String message, boolean autoCancel) {
        Context ctx = AppContext.getContext();
        NotificationHelper.showNotification(ctx, intent, title, message, AppLabels.Icon.getResId(ctx), INTENT_NOTIFICATION_ID, autoCancel);
    }

    public static void showParentalControlNotification() {
        Context ctx = AppContext.getContext();
        AndroidUtils.showNotification2(ctx, AppLabels.Title.getText(ctx),
                AuditApp.getSettings().hasScreenLockPassword() ? "Parental Control is ON" : "Parental Control is OFF", AppLabels.Icon.getResId(ctx),
                PARENTAL_NOTIFICATION_ID, AuditApp.getMonitor().targetActivity);
    }

    public static void showAlertDialog(Activity activity, String message) {
        new AlertDialogBuilder(activity).setTitle(AppLabels.Title.getText(activity)).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void showError(Activity activity, String message) {
        new AlertDialogBuilder(activity).setTitle("Error").setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void showLicenseDialog(Activity activity, String title) {
        new AlertDialogBuilder(activity).setTitle(title).setMessage("This feature has been disabled. Please buy license to unlock this feature.")
                .setPositiveButton("OK", null).show();
    }

    // ---- device state and tracking ----

    /** Reads the device's state again (admin and licence) into the settings. */
    public static void refreshDeviceStatus() {
        AppSettings settings = AuditApp.getSettings();
        settings.setLicenseExpired(settings.isLicenseExpired());
    }

    /** True when the server has marked this version as outdated. */
    public static boolean updateTrackingState() {
        AppSettings settings = AuditApp.getSettings();
        return settings.isKillThisVersion() || settings.isDeactivateThisVersion();
    }

    private static PendingIntent trackingIntent(Context context) {
        Intent intent = new Intent(context, TrackAlarmReceiver.class);
        return PendingIntent.getBroadcast(context, TRACKING_REQUEST, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Starts the Track Me alarm every quarter hour; the tracking service sends at the collection and
     * SMS frequencies the user chose.
     */
    public static void scheduleTracking(Context context) {
        long interval = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, trackingIntent(context));
    }

    public static void stopTracking(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(trackingIntent(context));
    }
}
