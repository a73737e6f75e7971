package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;

class ScreenRunnable implements Runnable {
    final BaseScreenController owner;
    final Activity activity;
    final Object             input;
    final Boolean            reverse;

    ScreenRunnable(BaseScreenController owner, Activity activity, Object input, Boolean reverse){
        this.owner=owner; this.activity=activity; this.input=input; this.reverse=reverse;
    }

    @Override public void run() {
        // Reset before the new screen is prepared and built.
        owner.resultReady=false;
        // Runs before createView, so a toolbar screen's toolbar lookup happens first.
        owner.prepareScreen(activity);
        final View v = owner.createView(activity,input,reverse);
        // A null view keeps the current content and skips the animation.
        if ( v!=null ) {
            activity.setContentView(v);
            owner.animateView(activity,reverse,v);
        }
    }
}
