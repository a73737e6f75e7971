/*
 * HTTP helpers: every download goes through downloadTo, which reads the whole response into
 * memory, and the other fetchers return it as text, bytes or a file. Uploads go through postFile
 * to MultipartUploader, and sendFileAndCheck turns the server reply into a yes or no.
 */
package com.sydetec.droid.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import com.sydetec.eventcodes.EventCode;
import com.sydetec.util.ErrorLogger;

import org.apache.log4j.Logger;

public class HttpUtils {
    /**
     * The body is decoded with the platform default charset.
     */
    public static String fetchText(String url) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        downloadTo("",url,null,null,baos);
        return baos.toString();
    }

    /**
     * Sends with a fixed "image/jpg" type and "upload_field" field and no extra form fields,
     * returning whatever MultipartUploader returns, including its "failed: ..." text.
     */
    private static String postFile(String upLink, File fileTran, StatusReporter reporter, NetworkState networkState){
        String rv = null;
        String mimeType = "image/jpg";
        String fileMultipartKey = "upload_field";
        HashMap<String,String> params = new HashMap<String,String>();
        logger().error("postFile - uploading currently : "+fileTran.getName());
        rv = MultipartUploader.uploadMultipart(upLink,params,fileMultipartKey,fileTran,mimeType,reporter,networkState);
        return rv;
    }

    private static Logger logger() {
        return Logger.getLogger("HttpUtils");
    }

    public static void downloadTo(String desc, String url, StatusReporter reporter, ValueHolder<HttpURLConnection> connHolder, ByteArrayOutputStream baos) throws IOException {
        TimingReport timer = new TimingReport("Retrieve "+desc);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)new URL(url).openConnection();
            // One second to connect, thirty seconds between reads; exceptions propagate to the
            // caller after the finally block runs.
            conn.setConnectTimeout(1000);
            conn.setReadTimeout(30000);
            // While set, connHolder exposes the live connection to other code; the finally block
            // clears it again.
            if(connHolder!=null) connHolder.setValue(conn);
            CursorUtils.copyStreamAndClose(conn.getInputStream(), baos, true, true);
            timer.markSuccess();
        }
        finally {
            CursorUtils.disconnectQuietly(conn);
            if(connHolder!=null) connHolder.setValue(null);
            timer.log(reporter);
        }
    }

    public static boolean sendFileAndCheck(File fileName, StatusReporter reporter, String serverUrl, Context ctx, NetworkState networkState){
        if(networkState==null) networkState = new NetworkState();
        // Returns false without sending when the URL is null, the network looks offline or the
        // path is a directory.
        if(serverUrl==null) return false;
        else if(networkState.isOffline(ctx)) return false;
        else if(fileName.isDirectory()) return false;

        String response = postFile(serverUrl, fileName,reporter,networkState);
        String trimmed  = response;
        try {
            // Replies longer than three characters are cut to their first three and trimmed, so
            // "OK\nsaved" becomes "OK" and succeeds while "failed: ..." becomes "fai" and fails; a
            // reply of exactly "OK" is compared as is.
            if (response.length() > 3) {
                logger().error(response);
                trimmed = response.substring(0, 3).trim();
            }
        }
        catch(Throwable e){
            // Any exception while parsing the reply is recorded, tracked as ERROR_POST and logged,
            // and the upload counts as failed.
            networkState.recordError(e);;
            logger().error("exception during upload response parse. received null response");
            EventCode.ERROR_POST.tracker.record();
            ErrorLogger.log(e);
            return false;
        }
        return "OK".equalsIgnoreCase(trimmed);
    }

    public static byte[] downloadBytes(String url, File targetFile) throws IOException {
        return downloadBytesWith(url, targetFile, null);
    }

    public static byte[] downloadBytesWith(String url, File targetFile, ValueHolder<HttpURLConnection> currentConn) throws IOException{
        byte[] rv = fetchBytes("", url, null, currentConn);
        // When written to a file, the bytes are not returned
        if(targetFile!=null) {
            CursorUtils.writeBytes(rv,targetFile);
            rv = null;
        }
        return rv;
    }

    public static byte[] fetchBytes(String desc, String url, StatusReporter reporter, ValueHolder<HttpURLConnection> connHolder) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        downloadTo(desc,url,reporter,connHolder,baos);
        return baos.toByteArray();
    }

    /**
     * No target file is passed, so the bytes are returned.
     */
    public static byte[] fetchBytesOf(String url) throws IOException {
        return downloadBytes(url,null);
    }
}
