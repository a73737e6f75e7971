/*
 * Shows a screen's view on an activity: it clears the owner's resultReady flag and runs onShown,
 * then builds the view. When a view is built, it becomes the activity's content and onViewReady is
 * called.
 */
package com.sydetec.droid.common.ui;

import android.app.Activity;
import android.view.View;

class ScreenRunnable implements Runnable {
    final ScreenBase owner;
    final Activity activity;
    final Object             input;
    final Boolean            reverse;

    ScreenRunnable(ScreenBase owner, Activity activity, Object input, Boolean reverse){
        this.owner=owner; this.activity=activity; this.input=input; this.reverse=reverse;
    }

    /**
     * setContentView changes the view hierarchy, so run must execute on the activity's UI thread.
     */
    @Override public void run() {
        owner.resultReady=false;
        owner.onShown(activity);
        final View v = owner.createView(activity,input,reverse);
        // A null view leaves the current content in place and skips onViewReady.
        if ( v!=null ) {
            activity.setContentView(v);
            owner.onViewReady(activity,reverse,v);
        }
    }
}
