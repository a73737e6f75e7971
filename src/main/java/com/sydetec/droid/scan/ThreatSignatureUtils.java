/*
 * Holds the process-wide threat signature list and known-apps list and keeps them in step with
 * files in the data directory. Each load method fills its list once, preferring the downloaded
 * file and falling back to a bundled raw resource. Updates run inline through updateThreatList or
 * as a SignatureUpdateTask behind a progress dialog through updateSignatures. Both paths download
 * into temporary files, parse the signatures file as XML before it replaces signatures.xml, and
 * reload the lists from disk. Scanner reads the lists through the getters when it is built.
 */
package com.sydetec.droid.scan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.RemoteException;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.core.signature.SignatureConfig;
import com.sydetec.core.signature.SignerList;
import com.sydetec.util.Callback;
import com.sydetec.util.Mapper;

import com.sydetec.droid.common.widgets.DialogBuilder;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.util.FileUtils;
import com.sydetec.droid.util.ValueHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class ThreatSignatureUtils {
    /**
     * Null until a load runs; a reload replaces the reference, while scanners already built keep
     * the one they read.
     */
    private static SignatureConfig threatList=null;
    private static SignerList knownApps=null;
    
    public static void loadKnownApps(Resources res, int resourceId) throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
        // Loaded once: later calls do nothing, even with another resource.
        if(knownApps!=null){ return; }
        if(!loadKnownAppsFile()){
            KnownAppsHandler handler=new KnownAppsHandler();
            FileUtils.readLinesFromStream(res.openRawResource(resourceId), handler, true, true, true);
            knownApps=new SignerList(handler.packageNames, handler.appNames, handler.signers, handler.certHashes);
        }//end if
    }
    /**
     * Runs the downloads on the calling thread. Any failure is reported and swallowed, and
     * markUpdated is then skipped. The return value is false in every path.
     */
    public static boolean updateThreatList() {
        try {
            downloadSignatures();
            ProfileSettings.getInstance().markUpdated();
        } catch(Exception t) {
            ErrorCode.ERROR_FETCHING_THREAT_LIST.info.report();
            logger().error(t);
        }
        return false;
    } 
    /**
     * The continuation later receives the task's final flag. If starting the task throws, the
     * continuation is called with false at once. markUpdated runs as soon as the task is launched,
     * before its downloads finish.
     */
    public static boolean updateSignatures(Context context, Mapper<Boolean,Object> continuation) {
        try {
            startSignatureUpdate(context, continuation);
            ProfileSettings.getInstance().markUpdated();
        } catch (Exception e) {
            ErrorCode.ERROR_FETCHING_THREAT_LIST.info.report();
            e.printStackTrace();
            try{ continuation.apply(false); }
            catch(Exception f){
                ErrorCode.ERROR_EXECUTING_CALLBACK.info.report();
                logger().error(f);
            }//end try/catch
        } // end try/catch
        return false;
    } // end method
    public static SignatureConfig getThreatList(){ return threatList;}
    public static void loadThreatList(Resources res, int resourceId) throws IOException, ParserConfigurationException, SAXException {
        if(threatList!=null){ return; }
        if(!loadSignatureFile()){
            InputStream in=res.openRawResource(resourceId);
            threatList= SignatureConfig.load(in);
        }//end if
    }

    /**
     * Shared with SignatureUpdateTask, which dismisses it when the downloads end; each new update
     * replaces it.
     */
    static AlertDialog progressDialog;
    private static boolean startSignatureUpdate(Context context, Mapper<Boolean,Object> continuation){
        final File tempSigFile=tmpSignaturesFile();
        Callback cb1=new SignatureFileCallback(tempSigFile);
        File file=tmpKnownAppsFile();
        Callback cb2=new KnownAppsCallback();
        Callback resultCb = new ResultCallback(continuation);
        // The signatures request is listed first, so the known-apps file is fetched only after
        // that download succeeds.
        DownloadRequest df1=new DownloadRequest(HttpServiceHolder.getService().getDownloadUrl(true),tempSigFile,cb1);
        DownloadRequest df2=new DownloadRequest(HttpServiceHolder.getService().getDownloadUrl(false),file,cb2);
        List<DownloadRequest> list=new ArrayList<DownloadRequest>();
        list.add(df1); list.add(df2);
        ValueHolder<Boolean> resultRef = new ValueHolder<Boolean>();
        // Starts false so the completion callback sees failure if no download sets it.
        resultRef.setValue(false);
        ValueHolder<HttpURLConnection> urlConn=new ValueHolder<HttpURLConnection>();
        SignatureUpdateTask task = new SignatureUpdateTask(list,resultRef,resultCb);
        progressDialog = new DialogBuilder(context)
            .setMessage("Updating Signatures")
            .setTitle("Retrieving latest signatures to detect suspicious applications")
            .setIcon(2130837567)
            .setButton("CANCEL", new CancelClickListener(task,urlConn))
            .setCancelable(false)
            .create();
        progressDialog.show();
        task.execute((Object[])null);
        return true;
    }
    
    /**
     * Synchronized so the inline path and the task callback cannot swap the file at the same time.
     * An invalid temporary file leaves signatures.xml untouched; a valid one replaces it by delete
     * then rename.
     */
    static synchronized boolean replaceSignatureFile(File tmpSigFile) {
        boolean success=false;
        if (validateSignatureFile(tmpSigFile)) {
            File signaturesFile = signaturesFile();
            signaturesFile.delete();
            tmpSigFile.renameTo(signaturesFile);
            success=true;
        }
        return success;
    }    
    public static SignerList getKnownApps(){ return knownApps; }

    /**
     * Checks only that the file parses as XML; any throwable counts as invalid and is reported.
     */
    private static boolean validateSignatureFile(File tmpSigFile) {
        boolean result=true;
        try {
            FileUtils.parseXmlFile(tmpSigFile);
        } catch (Throwable t) {
            ErrorCode.ERROR_VALIDATING_SIG_FILE.info.report();
            result=false;
        }
        return result;
    }

    /**
     * Known apps are downloaded only when the new signatures file both validated and reloaded;
     * otherwise the current known-apps list stays.
     */
    private static boolean downloadSignatures() throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
        File tmpSigFile=tmpSignaturesFile();
        logger().error("fetchThreatList");
        HttpServiceHolder.getService().downloadTo(true, tmpSigFile);
        boolean validate=replaceSignatureFile(tmpSigFile);
        if (validate) {
            logger().error("After Validate and replace");
            if(loadSignatureFile()) {
                File tmpKnownApps=tmpKnownAppsFile();
                HttpServiceHolder.getService().downloadTo(false, tmpKnownApps);
                File knownAppsFile=knownAppsFile();
                // Copied rather than renamed, so the temporary file stays in the data directory.
                FileUtils.copyFile(tmpKnownApps, knownAppsFile);
                loadKnownAppsFile();                
            }//end if
        }//end if
        return false;
    } // end method
    
    private static File tmpSignaturesFile() {
        return new File(DataDirectory.getInstance().getDirectory(),"tmp-signatures.xml");            
    }

    static File tmpKnownAppsFile() {
        return new File(DataDirectory.getInstance().getDirectory(),"tmp-knownapps.txt");            
    }
    private static File signaturesFile(){ return new File(DataDirectory.getInstance().getDirectory(), "signatures.xml");}
    static File knownAppsFile(){ return new File(DataDirectory.getInstance().getDirectory(), "knownapps.txt");}

    /**
     * A stored file that no longer parses is deleted, so a later loadThreatList falls back to the
     * bundled resource. The method returns true only when threatList was reloaded.
     */
    static boolean loadSignatureFile() throws IOException, ParserConfigurationException, SAXException{
        boolean result=false;
        File file = signaturesFile();
        if(file.exists()){
            if(!validateSignatureFile(file)){
                file.delete();
            }else{
                threatList= SignatureConfig.loadFile(file);
                result=true;
            }//end if/else
        }//end if
        return result;
    }//end method
    /**
     * Reads the same path as knownAppsFile(). When the file is absent or not a regular file it
     * returns false and leaves knownApps unchanged.
     */
    static boolean loadKnownAppsFile() throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException {
        File file=new File(DataDirectory.getInstance().getDirectory(), "knownapps.txt");
        boolean result=false;
        if(file.exists() && file.isFile()){
            KnownAppsHandler handler=new KnownAppsHandler();
            FileUtils.readLines(file,handler, true, true);
            knownApps=new SignerList(handler.packageNames, handler.appNames, handler.signers, handler.certHashes);
            result=true;
        }//end if
        return result;
    }//end method
    static Logger logger() {
        return Logger.getLogger("ThreatSignatureUtils");
    }
}//end class
