/*
 * Decides whether one installed app matches the loaded threat signatures and logs the verdict.
 * scanApp passes some packages signed with this app's key without scanning. Otherwise it builds a
 * Scanner around a PackageChecker for the APK and evaluates the threat list with the known-apps
 * list. It then logs a threat or a verified entry through AuditEntry, records the elapsed time and
 * cleans up the checker. The result is the threat text, empty when nothing matched, or null when
 * no scan result was produced.
 */
package com.sydetec.droid.scan;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.core.signature.ApiRule;
import com.sydetec.core.signature.MatchResult;
import com.sydetec.core.signature.PackageChecker;
import com.sydetec.core.signature.SignatureConfig;
import com.sydetec.core.signature.SignerList;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.util.AndroidLogger;
import com.sydetec.droid.util.AppContext;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class Scanner {
    private final String appName;
    private final boolean notifyOnThreat;
    private final PackageChecker apkReader;
    /**
     * Both lists are read from ThreatSignatureUtils when the scanner is built, and the constructor
     * reads threatList.packages, so the threat list must be loaded before any scan starts.
     */
    private final SignatureConfig threatList=ThreatSignatureUtils.getThreatList();
    private final SignerList knownApps=ThreatSignatureUtils.getKnownApps();
    private final AppInfo app;

    private Scanner(AppInfo app, File apkCopyDirectory, boolean notifyOnThreat){
       apkReader = new PackageChecker(app.getApkInfo(AppContext.get()), app.key, 
                               new File(app.sourceDir), apkCopyDirectory, 
                               app.permissions, threatList.packages, false, 
                               new AndroidLogger("ApkReader"));
        appName=app.label;
        this.app=app;
        this.notifyOnThreat=notifyOnThreat;
    }
    /**
     * There are three outcomes. A match with user messages logs those messages as the threat. A
     * match without messages logs "Malware". No match logs verified and returns "". If evaluation
     * throws, the error is counted and null is returned with nothing logged.
     */
    private String reportThreatInfo(AppInfo appInfo){
        MatchResult mr=null;
        String info=null;
        try{
            mr=this.runScan();
            // Set to empty only after runScan returns, so a null afterwards marks a failed
            // evaluation.
            info="";
            if (mr.matched) {
                info = ApiRule.joinUserMessages(mr.matchedSignatures);                    
            }
        }catch(Exception e){
            ErrorCode.ERROR_SCANNER_GETTING_THREAT_INFO.info.report();
            ScanStatistics.getInstance().recordError();
            logger().error("Threat Info failed for "+appName, e);
        }
        if(info!=null && info.length()>0) {
            AuditEntry.logThreat(appInfo, info, notifyOnThreat);
        } else if(info!=null && (mr!=null && mr.matched)) {
            info="Malware";
            AuditEntry.logThreat(appInfo, "Malware", notifyOnThreat);
        } else if(info!=null) {
            AuditEntry.logVerified(appInfo, notifyOnThreat);
        }
        return info;
    }  
    /**
     * PackageManager.checkSignatures returns SIGNATURE_MATCH only when both packages are signed
     * and their signatures match.
     */
    static boolean isSignedWithOwnKey(String packageName) {
        return AppContext.get().getPackageManager().checkSignatures(AppContext.get().getPackageName(), packageName) == PackageManager.SIGNATURE_MATCH;
    }

    /**
     * Names containing "jarviz" or "sydetec" and signed with this app's key are logged verified
     * without a scan. "selrotra" ones with that key are logged verified only if their label differs
     * from the app title. All of these return null.
     */
    public static String scanApp(AppInfo app, File apkCopyDirectory, boolean notifyOnThreat) {
        String info=null;
        boolean ownKey = isSignedWithOwnKey(app.packageName);
        if (ownKey && app.packageName.contains("jarviz")) {
            AuditEntry.logVerified(app, true);
        }else if (ownKey && app.packageName.contains("sydetec")) {
            AuditEntry.logVerified(app, true);
        } else if(ownKey && app.packageName.contains("selrotra")) {
            if(!app.label.equals(AppLabels.Title.getText(AppContext.get()))) {
                AuditEntry.logVerified(app, true);
            }
        } else { // may be a malware
            // Timing and cleanup sit in finally, so they happen even if reporting throws.
            long startTime = System.currentTimeMillis();
            Scanner scanner = new Scanner(app, apkCopyDirectory, notifyOnThreat);
            try {
                info=scanner.reportThreatInfo(app);
            } finally {
                long endTime = System.currentTimeMillis();
                ScanStatistics.getInstance().addTimeTaken(endTime - startTime);
                scanner.closeScanner();
            }
        }
        return info;
    }

    private void closeScanner(){
        this.apkReader.clean();
    }

    private MatchResult runScan() throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
        return this.threatList.evaluate(this.apkReader, this.knownApps);
    }

    private static Logger logger() { return Logger.getLogger("Scanner");}
}
