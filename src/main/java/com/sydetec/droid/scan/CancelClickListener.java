/*
 * Cancel-button handler for the signature update dialog: cancels the task with interruption
 * allowed, then disconnects any connection in the holder, ignoring errors from the disconnect.
 */
package com.sydetec.droid.scan;

import android.view.View;

import com.sydetec.droid.util.ValueHolder;

import java.net.HttpURLConnection;

final class CancelClickListener implements View.OnClickListener {
    final SignatureUpdateTask task;
    final ValueHolder connectionRef;
    CancelClickListener(SignatureUpdateTask task,ValueHolder connectionRef){ this.task=task; this.connectionRef=connectionRef;}
    @Override
    public void onClick(View v) {
        task.cancel(true);
        HttpURLConnection conn=(HttpURLConnection)this.connectionRef.getValue();
        if (conn!=null){
            try{ conn.disconnect(); }catch(Throwable t){}
        }
    }
}
