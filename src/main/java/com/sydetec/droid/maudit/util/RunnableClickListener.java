/*
 * Wraps a Runnable as a View.OnClickListener. Each click runs it, and a null Runnable makes clicks
 * do nothing.
 */
package com.sydetec.droid.maudit.util;

import android.view.View;

final class RunnableClickListener implements View.OnClickListener {
    final Runnable callback;
    RunnableClickListener(Runnable _callback){
        callback = _callback;
    }

    @Override
    public void onClick(View v) {
        if(callback!=null){
            callback.run();
        }
    }
}
