package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;

public class BackButtonListener<A extends Activity> extends ClickListenerBase<A> {
    public BackButtonListener(A activity){
        super(activity);
    }

    @Override protected void handleClick(View v) {
        // Uses the activity's own back handling.
        activity.onBackPressed();
    }
}
