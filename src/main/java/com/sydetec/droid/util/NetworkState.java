/*
 * Caches connectivity per instance: the first isConnected call asks AndroidUtils and later calls
 * reuse that answer, while recordError forces it to false on socket, unknown-host, file-not-found
 * or timeout errors; no method here sets it back to true.
 */
package com.sydetec.droid.util;

import android.content.Context;

import java.io.FileNotFoundException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetworkState {
    /**
     * Null means connectivity has not been checked yet.
     */
    private Boolean connected;

    public NetworkState(){
    }

    public void recordError(Throwable t){
        if(t instanceof SocketException ||
          t instanceof UnknownHostException ||
          t instanceof FileNotFoundException ||
          t instanceof SocketTimeoutException ){
            this.connected = false;
        }
    }

    public boolean isConnected(Context ctx) {
        if(connected==null){
            connected = AndroidUtils.isNetworkAvailable(ctx);
        }
        return connected;
    }

    public boolean isOffline(Context ctx){
        return !isConnected(ctx);
    }
}
