/*
 * Log sink that writes each accepted message to the Android log at info level under the
 * constructor's tag.
 */
package com.sydetec.droid.util;

import android.util.Log;

import com.sydetec.util.LogSink;

public class AndroidLogger implements LogSink {
    private final String tag;
    
    public AndroidLogger(String tag) {
        this.tag = tag;
    }
    
    @Override
    public void accept(String msg) {
        Log.i(tag,msg);
    }
    
}
