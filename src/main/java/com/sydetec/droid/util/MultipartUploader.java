/*
 * Uploads one file as a multipart/form-data POST: a text header holding each form field and the
 * file part's headers is sent first, then the raw file bytes, then the closing boundary. The reply
 * body comes back as text, and any exception becomes a "failed: " string instead of being thrown.
 * The shorter overload supplies its own connection holder; the longer one lets the caller see the
 * live connection during the upload.
 */
package com.sydetec.droid.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import com.sydetec.eventcodes.EventCode;

public class MultipartUploader {
    /**
     * One fixed boundary for every request; it goes in the Content-Type header and between the
     * parts.
     */
    private static final String boundarybase       = "----------V2ymHFg03ehbqgZCaKO6jy";

    public static String uploadMultipart(String upLink,
                                         Map<String,String> params,
                                         String fileMultipartKey,
                                         File srcFile,
                                         String mimeType,
                                         StatusReporter reporter,
                                         NetworkState networkState){
        return uploadMultipart(upLink,params,fileMultipartKey,srcFile,mimeType,reporter,new ValueHolder<HttpURLConnection>(),networkState);
    }

    public static String uploadMultipart(String upLink,
                                         Map<String,String> params,
                                         String fileMultipartKey,
                                         File srcFile,
                                         String mimeType,
                                         StatusReporter reporter,
                                         ValueHolder<HttpURLConnection> currentConn,
                                         NetworkState networkState){
        String rv = null;
        HttpURLConnection conn=null;
        String boundary   = boundarybase;
        String fileName   = srcFile.getName();

        String mpentity = buildMultipartHeader(boundary,params,fileMultipartKey,fileName,mimeType);

        TimingReport timer = new TimingReport("upload");
        try {
            conn = (HttpURLConnection)new URL(upLink).openConnection();
            conn.setConnectTimeout(1000);
            conn.setReadTimeout(30000);
            currentConn.setValue(conn);
            // Request properties and the method must be set before getOutputStream, which
            // connects; after that HttpURLConnection rejects them.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            /*set the request properties and open stream*/
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(mpentity.getBytes());
            InputStream is = new FileInputStream(srcFile);
            // The output stream must stay open through this copy, because the closing boundary is
            // written to it next.
            CursorUtils.copyStreamAndClose(is, os, true, false);
            // The closing delimiter is CRLF, two dashes, the boundary and two more dashes, ending
            // the file part.
            os.write(("\r\n--" + boundary + "--\r\n").getBytes());
            os.flush();
            os.close();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The reply is read only after the request body is flushed and closed.
            CursorUtils.copyStreamAndClose(conn.getInputStream(), baos, true, true);
            rv = baos.toString();
            timer.markSuccess();
        }
        catch (Exception e) {
            // Network-type exceptions mark networkState offline; the returned text looks like
            // "failed: java.net.SocketTimeoutException: ...", so callers must check the text.
            networkState.recordError(e);
            EventCode.ERROR_SENDING_DATA.tracker.record(e);
            rv = "failed: "+e.toString();
            timer.markFailure(e);
        }
        finally {
            CursorUtils.disconnectQuietly(conn);
            currentConn.setValue(null);
            timer.log(reporter);
        }
        return rv;
    }
    /**
     * With params {a=1}, key "upload_field" and file "x.jpg", the result is "--B", CRLF, the a
     * part holding 1, "--B" again, then the file part's Content-Disposition and Content-Type lines
     * and a blank line; the file bytes follow directly.
     */
    private static String buildMultipartHeader(String boundary,
                                               Map<String,String>         params,
                                               String fileMultipartKey,
                                               String fileName, String mimeType){
        StringBuffer mpentity=new StringBuffer("--").append(boundary).append("\r\n");

        for(Map.Entry<String, String> entry: params.entrySet()){
            String key=entry.getKey();
            String value=entry.getValue();
            mpentity.append("Content-Disposition: form-data; name=\"").append(key).append("\"\r\n")
                    .append("\r\n")
                    .append(value).append("\r\n")
                    .append("--").append(boundary).append("\r\n");
        }

        mpentity.append("Content-Disposition: form-data; name=\"").append(fileMultipartKey).append("\"; filename=\"").append(fileName).append("\"\r\n")
                .append("Content-Type: ").append(mimeType).append("\r\n\r\n");

        return mpentity.toString();
    }
}
