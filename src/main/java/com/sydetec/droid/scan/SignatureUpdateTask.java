/*
 * Downloads a list of files on a background thread and calls each request's callback with its
 * outcome. Afterwards, on the UI thread, it dismisses the shared progress dialog and hands the
 * final flag to the completion callback.
 */
package com.sydetec.droid.scan;

import android.os.AsyncTask;

import com.sydetec.eventcodes.EventCode;
import com.sydetec.util.Callback;
import com.sydetec.util.ErrorLogger;

import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.ValueHolder;

import java.util.List;

class SignatureUpdateTask extends AsyncTask<Object,Object,Object> {
    final List downloads;
    final ValueHolder connectionRef;
    final Callback completionCallback;

    SignatureUpdateTask(List downloads,ValueHolder connectionRef,Callback completionCallback){
        this.downloads=downloads;
        this.connectionRef=connectionRef;
        this.completionCallback=completionCallback;
    }
    @Override
    protected Object doInBackground(Object[] params) {
        for(Object o:this.downloads) {
            // Requests run in list order. The loop stops at the first failed download or once the
            // task is cancelled, so later files are fetched only after every earlier one
            // succeeded.
            DownloadRequest df=(DownloadRequest)o;
            boolean success=false;
            try{ 
                HttpServiceHolder.getService().download(df.getUrl(), df.getTargetFile());
                success=true;
            }catch(Throwable t){
                EventCode.ERROR_HTTP_GET.handler.report();
                ErrorLogger.printIfPresent(t);
            }
            // The flag records only whether the download threw; a failing callback is reported but
            // does not change it.
            if(df.getCallback()!=null) {
                try{ df.getCallback().apply(success); }
                catch(Exception t){
                    EventCode.ERROR_EXECUTING_CALLBACK.handler.report();
                    ThreatSignatureUtils.logger().error(t);
                }
            }
            // After the loop the holder carries the outcome of the last attempted download, which
            // onPostExecute passes on.
            connectionRef.setValue(success);
            if(success && !isCancelled()){ continue; }
            break;
        }
        return null;
    }
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        AndroidUtils.dismissDialog(ThreatSignatureUtils.progressDialog);
        try{ completionCallback.apply(connectionRef.getValue()); }
        catch(Exception t){
            EventCode.ERROR_EXECUTING_CALLBACK.handler.report();
            ThreatSignatureUtils.logger().error(t);
        }
    }
}
