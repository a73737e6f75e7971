/*
 * Runs a full scan over a collection of apps as a background task, reporting progress and findings
 * to a ScanCallback. Each app is rebuilt from current package data and first checked cheaply
 * against a stored signer map and an APK-hash map. Failing both checks, it runs Scanner.scanApp
 * unless whitelisted, and each threat is collected with its text. While the data directory is not
 * ready, apps that finish in under 600 ms are padded with sleep. doWork delivers the collected
 * results and flushes AuditEntry even when the loop throws; saveApkInfo is also called directly to
 * store details of a suspect app.
 */
package com.sydetec.droid.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Pair;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.guard.model.AppDetails;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.FileUtils;
import com.sydetec.util.HashUtils;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.antivirus.ui.ScanTask;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ScanExecutor extends BackgroundTask {
    private final ScanTask asyncTask;
    private final File dataDir;
    private final ScanCallback listener;
    final Collection<AppInfo> apps;
    /**
     * Loaded once in the constructor, either map may stay null if reading fails. The loop
     * tolerates this for signatureMap through a null check and for apkSignatureMap through the
     * catch around its use.
     */
    private Map<String,String> signatureMap, apkSignatureMap;
    private volatile boolean stopped=false;
    
    public ScanExecutor(ScanCallback listener, ScanTask asyncTask, File dataDir, Collection<AppInfo> apps) {
        this.listener=listener;
        this.asyncTask=asyncTask;
        this.dataDir=dataDir;
        this.apps=apps;
        try {
            signatureMap=FileUtils.readKeyValueMap(new File(AuditApp.getSettings().dataDir, "sigs-file.properties"),true,true);
            apkSignatureMap=FileUtils.readKeyValueMap(new File(AuditApp.getSettings().dataDir, "apk-sigs-file.properties"),true,true);
        } catch (Exception e) {
            ErrorCode.ERROR_READING_SIG_FILES.info.report();
            e.printStackTrace();
        }
    }

    /**
     * A fixed 500 ms pause before each app; an interrupt here is reported but does not stop the
     * scan.
     */
    private void throttle(){
        try {
            Thread.currentThread().sleep(500);
        } catch (InterruptedException e) {
            ErrorCode.THREAD_INTERRUPTED.info.report();            
            e.printStackTrace();
        }
    }
    public static void saveApkInfo(AppInfo appInfo, Signature[] signArray) throws PackageManager.NameNotFoundException { saveApkInfo(appInfo, signArray, false); }
    /**
     * Builds an AppDetails record and saves it to the apkinfo file through AppUtils. The signer is
     * a hash of the first signing certificate, or empty when there is none or hashing fails.
     * Version code and name are read fresh from PackageManager, which throws NameNotFoundException
     * if the package is gone.
     */
    public static void saveApkInfo(AppInfo appInfo, Signature[] signArray, Boolean normalized) throws PackageManager.NameNotFoundException {
        AppDetails info = new AppDetails();
        info.setAppName(appInfo.label);
        info.setAppPkg(appInfo.packageName);
        info.setDate(System.currentTimeMillis());
        String sign="";
        if ((signArray != null) && (signArray.length > 0)) {
            try{
                sign= HashUtils.hashBytes(signArray[0].toByteArray());
            }catch(Throwable t){ ErrorCode.ERROR_GETTING_SIGNATURES.info.report(); ErrorLogger.printIfPresent(t);}
        }
        info.setSigner(sign);
        PackageInfo packageInfo = AppContext.get().getPackageManager().getPackageInfo(appInfo.packageName, 0);
        info.setVersionCode(""+packageInfo.versionCode);
        info.setVersionName(packageInfo.versionName);
        AppUtils.saveApkInfoRecord(AppUtils.getApkInfoFile(AuditApp.getSettings().filesDir, "apkinfo", 1), info);
    }
    private void scanApps(List<Pair<AppInfo,String>> selectedApps) throws PackageManager.NameNotFoundException {
        long t1=System.currentTimeMillis();
        long extraTimeToAdd=0;
        // Keyed as package-versionName, for example "com.example.app-1.2"; a failed or null read
        // leaves an empty map so lookups simply miss.
        Map<String, String> md5Map = new HashMap<String, String>();
        try {
            md5Map = FileUtils.readKeyValueMap(new File(AuditApp.getSettings().dataDir, "local-apk-hash.properties"), true, true);
        } catch (Throwable t) {
            ErrorCode.ERROR_READING_HASH_FILES.info.report(); t.printStackTrace();
        } // end try/catch
        if (md5Map == null) {
            md5Map = new HashMap<String, String>();
        }
        AppInfo appInfo;
        PackageInfo pinfo;
        PackageManager pm=AppContext.get().getPackageManager();
        for (AppInfo app : apps) {
            // Cancellation is checked only at the top of each iteration, so an app already started
            // is finished first.
            if(this.asyncTask.isCancelled()) { break;}
            // A package removed since the list was built throws out of scanApps, and doWork's
            // finally still delivers the results gathered so far.
            pinfo=pm.getPackageInfo(app.packageName,0);
            appInfo=new AppInfo(pm, pinfo, true, true);
            throttle();
            long tt1=System.currentTimeMillis();
            logger().error("App: " + appInfo.label);
            // onAppScanned fires for each app reached, but onAppResult fires only for apps not
            // verified by the two early checks.
            this.listener.onAppScanned(appInfo);
            Signature[] signatures=null;
            try {
                signatures=AppContext.get().getPackageManager().getPackageInfo(appInfo.packageName,PackageManager.GET_SIGNATURES).signatures;
            }catch(PackageManager.NameNotFoundException e){
                logger().error(e);
            }
            // First shortcut: when the stored value for this package equals the char form of the
            // first signing certificate, the app is logged verified without a scan.
            if(signatures!=null && signatureMap != null && signatureMap.get(appInfo.packageName) != null && new String(signatures[0].toChars()).equals(signatureMap.get(appInfo.packageName))) {
                AuditEntry.logVerified(appInfo, true); 
                continue;
            }
            try {
                // Second shortcut: the local hash for this package and version matches the value
                // in apkSignatureMap. Any exception here falls through to the full scan.
                String apkhash = md5Map.get(appInfo.packageName+"-"+appInfo.versionName);
                if (apkSignatureMap.get(appInfo.packageName+"-"+appInfo.versionName) != null && apkhash!=null && apkSignatureMap.get(appInfo.packageName+"-"+appInfo.versionName).equals(apkhash)) {
                    AuditEntry.logVerified(appInfo, true); 
                    continue;
                }
            }catch(Exception e){ ErrorCode.ERROR_SCANNING_APP.info.report(); logger().error(e); }
            boolean result = false;
            try{
                // Whitelisted apps are not scanned and report false.
                if (!appInfo.isWhitelisted()) {
                    String threatInfo = Scanner.scanApp(appInfo, dataDir, true);
                    result = StringUtils.isNotEmpty(threatInfo);
                    if (result) {
                        saveApkInfo(appInfo, signatures);
                        selectedApps.add(new Pair<AppInfo,String>(appInfo, threatInfo));
                    }
                }
            } catch(Throwable t){
                ErrorCode.ERROR_GETTING_THREAT_INFO.info.report();
                logger().error(t);
            }finally{
                // In finally so the listener hears a result even when the scan throws, in which
                // case result stays false.
                this.listener.onAppResult(appInfo, result);
            }
            long tt2=System.currentTimeMillis();
            long actualTime=tt2-tt1;
            // Padding applies only while the data directory is not ready and the app took under
            // 600 ms. For example, 250 ms gives (600-250)+100 = 450 ms of sleep, which is summed
            // into extraTimeToAdd. An interrupt during that sleep ends the loop.
            if(DataDirectory.getInstance().isReady() || actualTime>=600) { continue; }
            long timeToAdd = (600-actualTime)+100;
            extraTimeToAdd +=timeToAdd;
            try{ Thread.currentThread().sleep(timeToAdd);
            }catch(InterruptedException t){ 
                ErrorCode.THREAD_INTERRUPTED.info.report();
                logger().error(t);
                break;
            }
        }
        long t2=System.currentTimeMillis();
        long tt=t2-t1;
        logger().error("ExtraTimeAdded="+extraTimeToAdd+", TotalTime="+tt );
    }

    private static Logger logger() { return Logger.getLogger("ScanExecutor");}
    @Override
    protected void doWork() throws PackageManager.NameNotFoundException {
        ArrayList<Pair<AppInfo,String>> selectedApps=new ArrayList<Pair<AppInfo,String>>();
        this.listener.onScanStarted();
        try {
            scanApps(selectedApps);
        }finally{
            // Runs even if scanApps throws, so listeners receive the threats found so far and
            // pending audit entries are written.
            this.listener.onResults(selectedApps);
            AuditEntry.flush();
        }//end try/finally
    } // end doWork
} // end class
