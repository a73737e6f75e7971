/*
 * Scans a single package named by an intent and tells the user the outcome in a notification.
 * handleIntent takes the package name from the intent data. It skips empty names, own-key packages
 * whose names carry the listed words, system apps and recently checked packages. Otherwise it
 * builds an AppInfo, runs Scanner.scanApp, and stores the verdict with AuditEntry before
 * notifying. A clean app gets a timed notice. A suspect app gets an alert tied to the monitor's
 * alert activity, and its APK details and threat text are saved.
 */
package com.sydetec.droid.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.StatTimer;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.component.CommonIntentService;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.ui.AvThreatViewHelper;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import org.apache.log4j.Logger;

public class AbstractAvScanService extends CommonIntentService {
    /**
     * Shared by all instances and incremented once per suspect result, so each suspect
     * notification gets a new count, while clean notices all pass the fixed 1001.
     */
    private static int notificationCount=0;
    public AbstractAvScanService() {
        super("MaAvScanService", AnalyticsEvent.INTENT_AVSCAN.info, AuditStarter.createStrict());
    }
    private Logger logger(){ return Logger.getLogger(AbstractAvScanService.class);}
    /**
     * Subclasses can override this to change the title, and handleIntent appends " Scan" to it.
     */
    protected String getScanTitle(Context context){ return AppLabels.Title.getText(context); }

    @Override
    public final void handleIntent(Intent intent) throws PackageManager.NameNotFoundException {
        AuditApp.initApp(getApplicationContext(), true);
        logger().info("in av scan service");
        String packageName = intent.getDataString();
        logger().info("package name"+packageName);
        if(StringUtils.isEmpty(packageName)) {
            return;
        }
        Context context=AppContext.get();
        PackageManager pm = context.getPackageManager();
        // The data string carries a scheme prefix. For example, "package:com.example.app" gives
        // idx 7 and the name "com.example.app". With no colon, idx is -1 and the whole string is
        // kept.
        int idx = packageName.indexOf(":");
        packageName = packageName.substring(idx + 1, packageName.length());
        // Packages whose name contains any of these words and that are signed with this app's key
        // are dropped before lookup.
        if ((packageName.contains("jarviz") || packageName.contains("sydetec") || packageName.contains("selrotra") || packageName.contains("pgshield"))
                && Scanner.isSignedWithOwnKey(packageName)) {
            return;
        }
        PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
        if (AndroidUtils.isSystemApp(packageInfo)) {
            return;
        }
        if(AuditEntry.isRecentlyChecked(packageName)){
            return;
        }
        // Times the AppInfo build and the scan separately, recording each into its own analytics
        // event.
        StatTimer timer = new StatTimer();
        timer.restart();
        AppInfo appInfo = new AppInfo(pm, packageInfo, true, true);
        AnalyticsEvent.INTENT_AVSCAN_GETAPPINSTALL.info.record(timer.tick());
        timer.reset();
        // notifyOnThreat is false here because this service raises its own notification below.
        String info = Scanner.scanApp(appInfo, DataDirectory.getInstance().getDirectory(), false);
        AnalyticsEvent.INTENT_AVSCAN_GETTHREATINFO.info.record(timer.tick());
        boolean clean = StringUtils.isEmpty(info);
        logger().info("scan done. now showing notification");
        // The verdict is stored and flushed before notifying, so isRecentlyChecked sees this
        // package on a following intent.
        AuditEntry.markChecked(appInfo, clean);
        AuditEntry.flush();
        String appName = getScanTitle(context)+" Scan";
        if (clean) {
            AndroidUtils.showNotificationForDuration(context, 1001, AppLabels.Icon.getResId(context), appName, "'" + appInfo.label + "' is clean.", 1000);
        } else {
            int loopCnt=++notificationCount;
            AndroidUtils.showNotification2(context, appName, "'" + appInfo.label + "' is suspect." + info, AppLabels.Icon.getResId(context), loopCnt, AuditApp.getMonitor().alertActivity);
            Signature[] signatures=null;
            try {
                // A failure reading signatures is only logged; saveApkInfo then receives null and
                // stores an empty signer.
                signatures=AppContext.get().getPackageManager().getPackageInfo(appInfo.packageName, PackageManager.GET_SIGNATURES).signatures;
            }catch(Throwable t){ ErrorLogger.printIfPresent(t);}
            ScanExecutor.saveApkInfo(appInfo, signatures);
            AvThreatViewHelper.saveThreat(appInfo.label, info);
        }
    }
}
